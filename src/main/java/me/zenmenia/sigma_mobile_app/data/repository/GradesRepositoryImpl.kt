/*
 * Fetches the logged-in student's grades and turns them into per-subject lists plus one overall
 * weighted average. The student id is taken from the sub claim of the stored JWT, then the legacy
 * endpoint is tried, and only a 404 from it leads to a second request to the v1 endpoint. A 401
 * clears the stored token, so the next call fails early with the missing-token message. Any other
 * failure status becomes an error that carries the HTTP code.
 */
package me.zenmenia.sigma_mobile_app.data.repository

import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Singleton
import me.zenmenia.sigma_mobile_app.data.local.security.TokenStorage
import me.zenmenia.sigma_mobile_app.data.remote.grades.GradesApi
import me.zenmenia.sigma_mobile_app.data.remote.grades.dto.GradeDto
import me.zenmenia.sigma_mobile_app.data.remote.grades.dto.WeightedAverageDto
import me.zenmenia.sigma_mobile_app.domain.grades.GradeItem
import me.zenmenia.sigma_mobile_app.domain.grades.GradesRepository
import me.zenmenia.sigma_mobile_app.domain.grades.GradesResult
import me.zenmenia.sigma_mobile_app.domain.grades.SubjectGrades
import okio.ByteString.Companion.decodeBase64

@Singleton
class GradesRepositoryImpl @Inject constructor(
    private val gradesApi: GradesApi,
    private val tokenStorage: TokenStorage,
) : GradesRepository {

    override suspend fun getMyGrades(): GradesResult {
        val accessToken = tokenStorage.getToken().orEmpty()
        if (accessToken.isBlank()) {
            return GradesResult.Error("Brak tokenu sesji. Zaloguj się ponownie.")
        }

        // The id is read locally from the token payload, and a token that cannot be parsed ends
        // the call before any request is made.
        val studentId = extractStudentIdFromJwt(accessToken)
            ?: return GradesResult.Error("Nie można odczytać ID ucznia z tokenu. Zaloguj się ponownie.")

        // Fall back to the v1 endpoint when the legacy one is not available.
        val response = gradesApi.getStudentGradesLegacy(studentId)
        // Only 404 triggers the fallback; a 500 from the legacy endpoint, for example, is reported
        // directly.
        val finalResponse = if (response.code() == 404) {
            gradesApi.getStudentGradesV1(studentId)
        } else {
            response
        }

        return if (finalResponse.isSuccessful) {
            val payload = finalResponse.body()
            // A null body gives empty lists, so the result is Success with no subjects and an
            // average of 0.0.
            val weightedAverages = payload?.weightedAverages.orEmpty()

            GradesResult.Success(
                overallWeightedAverage = calculateOverallWeightedAverage(weightedAverages),
                subjects = mapToSubjects(
                    grades = payload?.grades.orEmpty(),
                    weightedAverages = weightedAverages,
                ),
            )
        } else if (finalResponse.code() == 401) {
            tokenStorage.clearToken()
            GradesResult.Error("Sesja wygasła. Zaloguj się ponownie.")
        } else {
            GradesResult.Error("Nie udało się pobrać ocen (${finalResponse.code()}).")
        }
    }

    private fun mapToSubjects(
        grades: List<GradeDto>,
        weightedAverages: List<WeightedAverageDto>,
    ): List<SubjectGrades> {
        // If subjectId is repeated, associate keeps the last entry. Subjects with no matching
        // entry get 0.0 below.
        val weightedBySubject = weightedAverages.associate { it.subjectId to it.weightedAverage }

        // Grades are grouped per classSubjectId, and toSortedMap orders the subjects by that id in
        // ascending order.
        return grades
            .groupBy { it.classSubjectId }
            .toSortedMap()
            .map { (classSubjectId, items) ->
                SubjectGrades(
                    classSubjectId = classSubjectId,
                    subjectName = "Przedmiot #$classSubjectId",
                    weightedAverage = weightedBySubject[classSubjectId] ?: 0.0,
                    grades = items.map { grade ->
                        GradeItem(
                            id = grade.id,
                            value = grade.value,
                            weight = grade.weight ?: 1.0,
                            gradeType = grade.gradeType,
                            description = grade.description,
                            issuedAt = grade.issuedAt,
                        )
                    },
                )
            }
    }

    /**
     * Each subject's average is weighted by its grade count: 4.0 over 2 grades and 5.0 over 3
     * grades give (8 + 15) / 5 = 4.6.
     */
    private fun calculateOverallWeightedAverage(weightedAverages: List<WeightedAverageDto>): Double {
        if (weightedAverages.isEmpty()) return 0.0

        val totalCount = weightedAverages.sumOf { it.gradeCount.toDouble() }
        // If every count is zero, returning early avoids dividing zero by zero, which would give
        // NaN.
        if (totalCount == 0.0) return 0.0

        val weightedSum = weightedAverages.sumOf { subject ->
            subject.weightedAverage * subject.gradeCount
        }

        return weightedSum / totalCount
    }

    private fun extractStudentIdFromJwt(token: String): String? {
        // runCatching turns any exception thrown while parsing into null, so callers only need to
        // handle null.
        return runCatching {
            // With limit 3, the parts are header, payload and the rest, and the payload is the
            // second one; a token with no dot yields null.
            val payloadPart = token.split('.', limit = 3).getOrNull(1) ?: return null
            // JWT segments drop base64 padding; restore it before decoding.
            val paddingNeeded = (4 - (payloadPart.length % 4)) % 4
            val padded = payloadPart + "=".repeat(paddingNeeded)
            // Invalid base64 makes decodeBase64 return null, which ends parsing with null.
            val decodedPayload = padded.decodeBase64()?.toByteArray()
                ?: return null

            val payloadJson = String(decodedPayload, StandardCharsets.UTF_8)
            // Only a string-valued sub matches, so a numeric sub such as 123 gives null, and the
            // match stops at the first quote inside the value.
            Regex("\"sub\"\\s*:\\s*\"([^\"]+)\"")
                .find(payloadJson)
                ?.groupValues
                ?.getOrNull(1)
                ?.takeIf { it.isNotBlank() }
        }.getOrNull()
    }
}
