package app.diagnostics2

import app.logging.AppLogger
import app.network.HttpClients

import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import org.json.JSONObject

import kotlin.coroutines.cancellation.CancellationException

data class DiagCloudMessage(
    val uuid: String,
    val appVersion: String,
    val eventType: String,
    val token: String,
    val flag: String?,
    val errorCount: Int = 0
) {
    /**
     * Not a constructor property, so the generated equals ignores it. It is still sent as "os" and
     * is part of hashCode.
     */
    val operatingSystem = "a"

    companion object {
        /**
         * These are shared by every instance and read on each toJson call, so a change applies to
         * every later message.
         */
        @JvmField
        var logEnabled: Boolean = false
        @JvmField
        var debugMode: Boolean = false

        @JvmField
        var deviceModel: String = "NA"
    }

    /**
     * The companion flags are read on each call, so a change to them affects every later message.
     */
    fun toJson(payload: PayloadJson): JSONObject {
        val json = JSONObject()
        json.put("uuid",      uuid)
        // hashCode and toString also assume version 1 and test mode 1, so keep them in step if
        // these values change.
        json.put("v",         1)
        json.put("app",       appVersion)
        json.put("t",         eventType)
        json.put("data",      payload.toJson())

        // Optional key — omitted when there is no flag.
        flag?.let { json.put("f", it) }

        json.put("tok",   token)
        json.put("test",  1)
        json.put("os",    operatingSystem)
        json.put("model", deviceModel)

        // When debugMode is off, the "debug" key is left out rather than set to false.
        if (debugMode) json.put("debug", true)

        // Only emitted when there are actual errors
        if (errorCount > 0) json.put("errors", errorCount)

        return json
    }

    /**
     * Only cancellation escapes. Every other failure comes back as an UploadResult.
     */
    suspend fun send(urlString: String, payload: PayloadJson): UploadResult {
        return try {
            val body = toJson(payload).toString()
            AppLogger.logger.log("DBG", body)

            // The logged body is sent unchanged. No status check is made here, so any status that
            // does not throw is returned with its body.
            val response = HttpClients.client.post(urlString) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }

            UploadResult(
                response.bodyAsText(),
                response.status.value
            )

        } catch (e: ResponseException) {
            // A non-2xx response still carries the server's body; the exception
            // message stands in when that body cannot be read.
            val statusCode = e.response.status.value
            // Reading the body can fail too. An exception with no message then yields an empty
            // string.
            val responseBody = runCatching { e.response.bodyAsText() }
                .getOrElse { e.message ?: "" }
            UploadResult(
                responseBody,
                statusCode
            )
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so it must be rethrown before the catch-all
            // below turns it into a -1 result.
            throw e
        } catch (e: Exception) {
            // -1 marks a failure that produced no HTTP status at all.
            UploadResult(e.message ?: "unknown error", -1)
        }
    }

    /**
     * Equal instances still hash equally: the two fixed 1 terms and operatingSystem are the same
     * for every instance, and the other terms follow the constructor fields that the generated
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // version
        result = result * 31 + 1
        result = result * 31 + appVersion.hashCode()
        result = result * 31 + eventType.hashCode()
        result = result * 31 + token.hashCode()
        result = result * 31 + (flag?.hashCode() ?: 0)
        // testMode
        result = result * 31 + 1
        result = result * 31 + operatingSystem.hashCode()
        result = result * 31 + errorCount.hashCode()
        return result
    }

    /**
     * Shows version and testMode as the fixed 1 that toJson sends. deviceModel and debugMode are
     * shared and are not listed.
     */
    override fun toString(): String =
        "DiagCloudMessage(uuid=$uuid, version=1, appVersion=$appVersion, eventType=$eventType, token=$token, flag=$flag, testMode=1, operatingSystem=$operatingSystem, errorCount=$errorCount)"
}
