/*
 * Sends a token to an assessment endpoint over HttpURLConnection and reports the outcome through
 * one of two callbacks. assess first checks the token, builds the URL and opens the connection,
 * calling onFailure itself if any of these fail. From then on a single try block configures and
 * sends the POST, reads the body from the input or error stream and parses it with gson into a
 * JsonObject. Inside that block a failure just returns, and the finally disconnects and calls
 * onFailure unless a score went out, so each call ends in exactly one callback.
 */
package unnamed

import android.util.Log
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.utils.antivirustoolkit.data.models.AssessmentRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts the token as JSON and passes the returned score to onSuccess only when the body has
 * "success": true. Every failure path logs under "RecaptchaHelper", tells onFailure and
 * returns early.
 */
class RecaptchaAssessmentTask(
    private val token: String,
    private val onFailure: FailureCallback,
    private val onSuccess: SwitchingFunction1
) {

    /**
     * Blocking network I/O runs directly in this suspend function. The first three checks come
     * before the try/finally, so they must call onFailure themselves.
     */
    suspend fun assess() {
        if (token.isBlank()) {
            Log.e("RecaptchaHelper", "Token is blank")
            onFailure.onFailure()
            return
        }

        val urlString = "https://assessment-service.example/api/recaptcha/assessment"
        val url = try {
            URL(urlString)
        } catch (e: Exception) {
            Log.e("RecaptchaHelper", "Invalid URL: $urlString", e)
            onFailure.onFailure()
            return
        }

        val connection = try {
            (url.openConnection() as? HttpURLConnection) ?: run {
                Log.e("RecaptchaHelper", "Failed to create HttpURLConnection")
                onFailure.onFailure()
                return
            }
        } catch (e: Exception) {
            Log.e("RecaptchaHelper", "Error opening connection", e)
            onFailure.onFailure()
            return
        }

        // Set once a score arrives; on every other way out of the try the finally tells onFailure.
        var scored = false
        try {
            try {
                // From here on a return skips onFailure in place, because the finally around this
                // try makes that call.
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept", "application/json")
                connection.doOutput = true
                // Both limits are in milliseconds, so a stalled connect or a stalled read gives up
                // after 10 seconds.
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
            } catch (e: Exception) {
                Log.e("RecaptchaHelper", "Error setting connection properties", e)
                return
            }

            try {
                val requestBody = gson.toJson(AssessmentRequest(token))
                // use closes the writer and the output stream under it. This must finish before
                // responseCode is read, which completes the request.
                OutputStreamWriter(connection.outputStream).use { writer ->
                    writer.write(requestBody)
                    writer.flush()
                }
            } catch (e: Exception) {
                Log.e("RecaptchaHelper", "Error writing request body", e)
                return
            }

            val responseCode = try {
                connection.responseCode
            } catch (e: Exception) {
                Log.e("RecaptchaHelper", "Error getting response code", e)
                return
            }

            // Non-2xx responses carry their body on the error stream
            val inputStream = try {
                // For example, a 400 reads errorStream, which may be null; the elvis below catches
                // that null case.
                if (responseCode in 200..299) connection.inputStream else connection.errorStream
            } catch (e: Exception) {
                Log.e("RecaptchaHelper", "Error getting input stream", e)
                return
            } ?: run {
                Log.e("RecaptchaHelper", "Input stream is null")
                return
            }

            val response = try {
                // readLine drops line endings, so a multi-line JSON body is joined into one line.
                // That is harmless, since JSON cannot hold a raw newline inside a string. Bytes
                // are decoded with the platform default charset.
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    val sb = StringBuilder()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                    sb.toString()
                }
            } catch (e: Exception) {
                Log.e("RecaptchaHelper", "Error reading response", e)
                return
            }

            if (response.isBlank()) {
                Log.e("RecaptchaHelper", "Empty response body")
                return
            }

            val jsonResponse = try {
                // Blank bodies are already rejected above. A null parse result makes !! throw
                // NullPointerException, which the generic catch handles.
                gson.fromJson(response, JsonObject::class.java)!!
            } catch (e: JsonSyntaxException) {
                Log.e("RecaptchaHelper", "Failed to parse JSON response", e)
                return
            } catch (e: Exception) {
                Log.e("RecaptchaHelper", "Unexpected error parsing response", e)
                return
            }

            if (!jsonResponse.has("success")) {
                Log.e("RecaptchaHelper", "Response missing 'success' field")
                return
            }

            val success = try {
                // A JSON null, object or array here throws, which logs and ends in onFailure.
                jsonResponse.get("success").asBoolean
            } catch (e: Exception) {
                Log.e("RecaptchaHelper", "Error parsing 'success' field", e)
                return
            }

            // A successful response must also carry a numeric "score", or onFailure runs.
            if (success) {
                if (!jsonResponse.has("score")) {
                    Log.e("RecaptchaHelper", "Success response missing 'score' field")
                    return
                }

                val score = try {
                    // A value that cannot be read as a number, such as the string "abc", throws
                    // here and leads to onFailure.
                    jsonResponse.get("score").asDouble
                } catch (e: Exception) {
                    Log.e("RecaptchaHelper", "Error parsing 'score' field", e)
                    return
                }

                // This is set before the callback runs, so an exception thrown by onSuccess is
                // only logged and does not also trigger onFailure.
                scored = true
                try {
                    onSuccess(score)
                } catch (e: Exception) {
                    Log.e("RecaptchaHelper", "Error in onSuccess callback", e)
                }
            } else {
                // This branch only logs; onFailure still runs from the finally because scored
                // stays false.
                val errorMessage = try {
                    if (jsonResponse.has("message")) {
                        // A JSON null message makes asString throw, so the catch falls back to
                        // "Unknown error".
                        jsonResponse.get("message").asString
                    } else {
                        "Unknown error"
                    }
                } catch (e: Exception) {
                    Log.e("RecaptchaHelper", "Error parsing 'message' field", e)
                    "Unknown error"
                }

                val reason = try {
                    // Checking for JsonNull stops asString from throwing on "reason": null,
                    // leaving reason as null instead.
                    if (jsonResponse.has("reason") && jsonResponse.get("reason") !is JsonNull) {
                        jsonResponse.get("reason").asString
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Log.e("RecaptchaHelper", "Error parsing 'reason' field", e)
                    null
                }

                // For example, a body with message "invalid" and no reason logs "Assessment
                // failed: invalid, reason: null".
                val logMessage = "Assessment failed: $errorMessage, reason: $reason"
                Log.e("RecaptchaHelper", logMessage)
            }
        } catch (e: Exception) {
            // This catches exceptions from steps without their own handler, such as the has
            // lookups.
            Log.e("RecaptchaHelper", "Error sending token for assessment", e)
        } finally {
            try {
                // This runs on every exit from the try, including the early returns, so the
                // connection is released on each path.
                connection?.let {
                    it.disconnect()
                }
            } catch (e: Exception) {
                Log.e("RecaptchaHelper", "Error disconnecting connection", e)
            }
            if (!scored) onFailure.onFailure()
        }
    }
}
