/*
 * Stand-in for the school's API server, which is not here: a small working replacement written
 * from the app's callers. It serves
 *   POST /api/auth/login                          {email, haslo} -> {"token": "<JWT>"}
 *   GET  /api/v1/student-grades?studentId=...     behind "Authorization: Bearer <JWT>"
 *   GET  /api/student-grades?studentId=...        the same
 * from a data file of students and their grades (stubs/students.json). Tokens are HS256 JWTs signed
 * with a key made at start-up, whose `sub` is the student's id. It listens on this machine only.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SchoolApiServer(dataFile: File = File("stubs/students.json"), port: Int = 0) {

    private data class Grade(
        val id: Long, val classSubjectId: Int, val value: Double, val weight: Double,
        val gradeType: String, val description: String?, val issuedAt: String?,
    )

    private data class Student(
        val id: String, val email: String, val password: String, val classId: Int,
        val semesterId: Int, val grades: List<Grade>,
    )

    private class Data(val students: List<Student>)

    private val gson = Gson()
    private val students = gson.fromJson(dataFile.readText(), Data::class.java).students
    private val signingKey = ByteArray(32).also(SecureRandom()::nextBytes)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val baseUrl: String get() = "http://localhost:${server.address.port}/api/"

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val path = it.requestURI.path
                when {
                    path == "/api/auth/login" && it.requestMethod == "POST" -> login(it)
                    (path == "/api/v1/student-grades" || path == "/api/student-grades") && it.requestMethod == "GET" ->
                        grades(it)
                    else -> it.reply(404, "Nie znaleziono: $path")
                }
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun login(exchange: HttpExchange) {
        val body = runCatching { JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject }
            .getOrNull() ?: JsonObject()
        val email = body.get("email")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val haslo = body.get("haslo")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        if (email.isBlank() || haslo.isBlank()) {
            return exchange.reply(400, "Pola email i haslo są wymagane")
        }
        val student = students.firstOrNull { it.email.equals(email, ignoreCase = true) && it.password == haslo }
            ?: return exchange.reply(401, "Nieprawidłowy e-mail lub hasło")
        exchange.reply(200, gson.toJson(mapOf("token" to issueToken(student))), json = true)
    }

    private fun grades(exchange: HttpExchange) {
        val header = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        val subject = verifiedSubject(header.removePrefix("Bearer ").trim())
        if (!header.startsWith("Bearer ") || subject == null) {
            return exchange.reply(401, "Brak ważnego tokenu")
        }
        val studentId = query(exchange)["studentId"] ?: subject
        if (studentId != subject) return exchange.reply(403, "Brak dostępu do ocen innego ucznia")
        val student = students.firstOrNull { it.id == studentId }
            ?: return exchange.reply(404, "Nie znaleziono ucznia $studentId")

        val averages = student.grades.groupBy { it.classSubjectId }.toSortedMap().map { (subjectId, grades) ->
            mapOf(
                "studentId" to student.id,
                "classId" to student.classId,
                "subjectId" to subjectId,
                "semesterId" to student.semesterId,
                "weightedAverage" to grades.sumOf { it.value * it.weight } / grades.sumOf { it.weight },
                "gradeCount" to grades.size,
            )
        }
        val grades = student.grades.map { gson.toJsonTree(it).asJsonObject.apply { addProperty("studentId", student.id) } }
        exchange.reply(200, gson.toJson(mapOf("grades" to grades, "weightedAverages" to averages)), json = true)
    }

    private fun issueToken(student: Student): String {
        val now = System.currentTimeMillis() / 1000
        val header = encode("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = encode(gson.toJson(mapOf("sub" to student.id, "email" to student.email, "iat" to now, "exp" to now + 3600)).toByteArray())
        return "$header.$payload.${encode(sign("$header.$payload"))}"
    }

    /** The token's `sub` when its signature is ours and it has not expired, else null. */
    private fun verifiedSubject(token: String): String? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        val signature = runCatching { Base64.getUrlDecoder().decode(parts[2]) }.getOrNull() ?: return null
        if (!MessageDigest.isEqual(signature, sign("${parts[0]}.${parts[1]}"))) return null
        val payload = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        if (payload.get("exp").asLong < System.currentTimeMillis() / 1000) return null
        return payload.get("sub").asString
    }

    private fun sign(data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }.doFinal(data.toByteArray())

    private fun encode(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun HttpExchange.reply(code: Int, body: String, json: Boolean = false) {
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", if (json) "application/json; charset=utf-8" else "text/plain; charset=utf-8")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.write(bytes)
    }
}
