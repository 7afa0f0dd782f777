package me.zenmenia.sigma_mobile_app.data.remote.grades

import me.zenmenia.sigma_mobile_app.data.remote.grades.dto.StudentGradesResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface для ручки "student-grades".
 *
 * ДВА МЕТОДА:
 *  - getStudentGradesLegacy — "/api/v1/student-grades",
 *  - getStudentGradesV1 — "/api/student-grades".
 *
 * АННОТАЦИИ:
 *  - @GET("/api/student-grades") — путь с ведущим "/" считается от корня хоста baseUrl.
 *  - @Query("studentId") с опциональным значением:
 *      можно передать null, тогда параметр не попадёт в запрос.
 *
 * RETROFIT:
 *  - Suspend-функции возвращают retrofit2.Response<T> с телом и метаданными.
 *  - Тело доступно через response.body(), код — через response.code().
 */
interface GradesApi {

    /**
     * GET /api/v1/student-grades
     *
     * Параметры:
     *  - studentId: String? — id студента, необязателен.
     */
    @GET("/api/v1/student-grades")
    suspend fun getStudentGradesLegacy(
        @Query("studentId") studentId: String? = null
    ): Response<StudentGradesResponseDto>


    /**
     * getStudentGradesV1 calls /api/student-grades and getStudentGradesLegacy calls
     * /api/v1/student-grades. The leading slash discards any path part of baseUrl. A null
     * studentId leaves the query parameter out.
     */
    @GET("/api/student-grades")
    suspend fun getStudentGradesV1(
        @Query("studentId") studentId: String? = null
    ): Response<StudentGradesResponseDto>
}
