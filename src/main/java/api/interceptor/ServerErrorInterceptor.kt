/*
 * Sends a failed HTTP call once more, except where the app shows a screen of its own instead. A
 * 500 whose JSON error code is "05" opens the maintenance screen, and a 429 opens the warning
 * screen; both return the original response, as does error code "201". Any other unsuccessful
 * response is closed and the request sent again. An exception before any retry also leads to one
 * more attempt.
 */
package api.interceptor

import android.content.Context
import io.ixteto.app.IxteToApp
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class ServerErrorInterceptor(
    private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest: Request = chain.request()
        var httpResponse: Response
        var firstResponse: Response? = null
        var retried = false
        try {
            httpResponse = chain.proceed(newRequest)
            firstResponse = httpResponse
            if (httpResponse.isSuccessful == false) {
                val code: Int = httpResponse.code
                if (code == 500) {
                    val bodyString: String? = httpResponse.body?.let { this.getBodyString(it) }
                    // A body that is not JSON with header.errorCode throws here, and the catch
                    // turns that into a retry.
                    val errorCode: String = this.getErrorCode(bodyString ?: "")

                    if (errorCode == "05") {
                        (this.context as IxteToApp).openMaintenanceScreen()
                    } else if (errorCode != "201") {
                        httpResponse.close()
                        retried = true
                        httpResponse = chain.proceed(newRequest.newBuilder().build())
                    }
                } else if (code == 429) {
                    (this.context as IxteToApp).openWarningScreen()
                } else {
                    httpResponse.close()
                    retried = true
                    httpResponse = chain.proceed(newRequest.newBuilder().build())
                }
            }
        } catch (exception: Exception) {
            // Set once the second attempt has run, so its failure propagates instead of causing a
            // third call.
            if (retried) {
                throw exception
            }
            firstResponse?.close()
            httpResponse = chain.proceed(newRequest.newBuilder().build())
        }
        return httpResponse
    }

    @Throws(JSONException::class)
    private fun getErrorCode(json: String): String {
        val errorCode: String = JSONObject(json).getJSONObject("header").getString("errorCode")
        return errorCode
    }

    private fun getBodyString(responseBody: ResponseBody): String {
        // Buffers up to 1048576 bytes and reads a clone, so the body stays readable for whoever
        // consumes the returned response.
        responseBody.source().request(1048576)
        return responseBody.source().buffer.clone().readUtf8()
    }

}
