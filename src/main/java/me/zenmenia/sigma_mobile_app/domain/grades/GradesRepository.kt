/*
 * Contract for loading the stored student's grades, bound to GradesRepositoryImpl in AppModule.
 */
package me.zenmenia.sigma_mobile_app.domain.grades

interface GradesRepository {
    /** Grades of the student whose token is stored. */
    suspend fun getMyGrades(): GradesResult
}
