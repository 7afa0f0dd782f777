/*
 * Wires the login and grades chain from AppModule's providers against a MockWebServer, with one
 * in-memory token store shared by the interceptor and both repositories. Tests queue canned
 * responses, which the server serves in order, one per request, then check the returned result,
 * the stored token and the recorded requests. JUnit makes a fresh instance per test, so each test
 * starts with a new server and an empty store.
 */
package me.zenmenia.sigma_mobile_app.data

import java.util.Base64
import kotlinx.coroutines.runBlocking
import me.zenmenia.sigma_mobile_app.data.local.security.TokenStorage
import me.zenmenia.sigma_mobile_app.data.remote.AuthInterceptor
import me.zenmenia.sigma_mobile_app.data.repository.AuthRepositoryImpl
import me.zenmenia.sigma_mobile_app.data.repository.GradesRepositoryImpl
import me.zenmenia.sigma_mobile_app.di.AppModule
import me.zenmenia.sigma_mobile_app.domain.auth.LoginResult
import me.zenmenia.sigma_mobile_app.domain.grades.GradesResult
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The login and grades data path, joined as AppModule joins it, against a local server. */
class DataLayerTest {
    /**
     * Tests set and read stored directly, to seed a token before a call and to inspect it after.
     */
    private class MemoryTokenStorage : TokenStorage {
        var stored: String? = null
        override fun saveToken(token: String) { stored = token }
        override fun getToken() = stored
        override fun clearToken() { stored = null }
    }

    private val server = MockWebServer().apply { start() }
    private val storage = MemoryTokenStorage()
    private val okHttpClient = AppModule.provideOkHttpClient(AuthInterceptor(storage))
    private val retrofit = run {
        // Set just before provideRetrofit runs and cleared in tearDown; the URL carries this
        // server's random port, so login goes to /api/auth/login.
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.url("/api/").toString())
        AppModule.provideRetrofit(okHttpClient)
    }
    private val authRepository =
        AppModule.provideAuthRepository(AuthRepositoryImpl(AppModule.provideAuthApi(retrofit), storage))
    private val gradesRepository =
        AppModule.provideGradesRepository(GradesRepositoryImpl(AppModule.provideGradesApi(retrofit), storage))

    @After
    fun tearDown() {
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
        server.shutdown()
    }

    private fun respond(code: Int, body: String = "") =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    private fun login() = runBlocking { authRepository.login("anna@szkola.pl", "tajne") }

    private fun grades() = runBlocking { gradesRepository.getMyGrades() }

    /**
     * Fixed first segment, base64url payload without padding and a literal sig: the grades path
     * reads the payload, and nothing here checks the signature.
     */
    private fun jwt(payload: String) =
        "eyJhbGciOiJIUzI1NiJ9.${Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray())}.sig"

    @Test
    fun loginStoresTheTokenUnderAnyOfItsNames() {
        // One response and one login per key name; only the first recorded request is inspected
        // below.
        for (key in listOf("token", "access_token", "accessToken")) {
            respond(200, """{"$key":"jwt-$key"}""")
            assertEquals(LoginResult.Success, login())
            assertEquals("jwt-$key", storage.stored)
        }
        val request = server.takeRequest()
        assertEquals("/api/auth/login", request.path)
        assertEquals("""{"email":"anna@szkola.pl","haslo":"tajne"}""", request.body.readUtf8())
    }

    @Test
    fun loginFailures() {
        respond(200, """{"token":"  "}""")
        assertEquals(LoginResult.Error("Brak tokena w odpowiedzi serwera"), login())
        assertNull(storage.stored)

        // A 401 clears even an older token, besides flagging a credential error.
        storage.stored = "old"
        respond(401, "nie")
        assertEquals(LoginResult.Error("Nieprawidłowy e-mail lub hasło", isCredentialError = true), login())
        assertNull(storage.stored)

        // A 400 body becomes the message, trimmed; an empty one gives a generic text with the
        // code, and other codes append the body only when present.
        respond(400, " Pola email i haslo są wymagane ")
        assertEquals(LoginResult.Error("Pola email i haslo są wymagane"), login())
        respond(400)
        assertEquals(LoginResult.Error("Nieprawidłowe dane logowania (400)"), login())
        respond(500, "awaria")
        assertEquals(LoginResult.Error("Błąd logowania (500): awaria"), login())
        respond(503)
        assertEquals(LoginResult.Error("Błąd logowania (503)"), login())

        // A connection failure is returned as an error, not thrown.
        server.shutdown()
        assertEquals(LoginResult.Error("Brak połączenia z serwerem"), login())
    }

    @Test
    fun gradesNeedATokenWithAStringSub() {
        assertEquals(GradesResult.Error("Brak tokenu sesji. Zaloguj się ponownie."), grades())
        storage.stored = jwt("""{"sub":42}""")
        assertEquals(GradesResult.Error("Nie można odczytać ID ucznia z tokenu. Zaloguj się ponownie."), grades())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun gradesFallBackFromTheLegacyPathAndWeighAveragesByGradeCount() {
        storage.stored = jwt("""{"sub":"uczen-7","iat":1}""")
        // The 404 on the v1 path sends the repository to /api/student-grades, which gets the next
        // queued 200.
        respond(404)
        respond(
            200,
            """{"grades":[
              {"id":1,"studentId":"uczen-7","classSubjectId":5,"value":5,"weight":2,"gradeType":"sprawdzian"},
              {"id":2,"studentId":"uczen-7","classSubjectId":2,"value":3,"gradeType":"odpowiedź","issuedAt":"2026-10-01"}],
            "weightedAverages":[
              {"studentId":"uczen-7","classId":1,"subjectId":5,"semesterId":1,"weightedAverage":4.0,"gradeCount":3},
              {"studentId":"uczen-7","classId":1,"subjectId":2,"semesterId":1,"weightedAverage":5.0,"gradeCount":1}]}""",
        )

        val result = grades() as GradesResult.Success

        // Subject averages are weighted by gradeCount: (4.0 * 3 + 5.0 * 1) / 4 = 4.25, where a
        // plain mean would be 4.5.
        assertEquals(4.25, result.overallWeightedAverage, 1e-9)
        // Subjects come out as 2 then 5, not in response order, each holding the grade whose
        // classSubjectId matches its subjectId; the weightless grade gets 1.0.
        assertEquals(listOf(2, 5), result.subjects.map { it.classSubjectId })
        assertEquals(listOf(5.0, 4.0), result.subjects.map { it.weightedAverage })
        assertEquals(listOf(1.0, 2.0), result.subjects.map { it.grades.single().weight })
        val legacy = server.takeRequest()
        assertEquals("/api/v1/student-grades?studentId=uczen-7", legacy.path)
        assertEquals("Bearer ${storage.stored}", legacy.getHeader("Authorization"))
        assertEquals("/api/student-grades?studentId=uczen-7", server.takeRequest().path)
    }

    @Test
    fun gradesFailures() {
        storage.stored = jwt("""{"sub":"uczen-7"}""")
        respond(500)
        assertEquals(GradesResult.Error("Nie udało się pobrać ocen (500)."), grades())
        // Unlike the 404 above, a 500 is not retried on the other path.
        assertEquals(1, server.requestCount)

        respond(401)
        assertEquals(GradesResult.Error("Sesja wygasła. Zaloguj się ponownie."), grades())
        assertNull(storage.stored)
    }

    @Test
    fun interceptorSkipsLoginAndKeepsACallersOwnHeader() {
        storage.stored = "stored"
        respond(200, """{"token":"new"}""")
        login()
        // Even with a token stored, the login request goes out without Authorization.
        assertNull(server.takeRequest().getHeader("Authorization"))

        respond(200)
        // A caller's own Authorization header is kept, not replaced by the stored token.
        okHttpClient.newCall(Request.Builder().url(server.url("/x")).header("Authorization", "Basic abc").build())
            .execute().close()
        assertEquals("Basic abc", server.takeRequest().getHeader("Authorization"))
    }
}
