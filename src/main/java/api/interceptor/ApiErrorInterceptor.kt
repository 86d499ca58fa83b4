/*
 * Records failed HTTP calls made through OkHttp. The request goes on down the chain; if that
 * throws, the failure is tracked with empty contents and a placeholder code, then rethrown, and
 * successful responses come back untouched. For unsuccessful responses it copies the request body,
 * peeks at the response body without consuming it, and sends both to ApiErrorTracking. It then
 * builds a ProfileEvent whose error code comes from the response JSON when present.
 */
package api.interceptor

import app.api.request.ProfileEvent
import lz.f0_2
import support.CoroutineSupport
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import network.ApiErrorTracking

class ApiErrorInterceptor(
    private  val apiErrorTracking: ApiErrorTracking
) : Interceptor {

    companion object {
        private const val CONVERT_URI_FAILED: String = "Convert uri failed: "
        private const val GET_HEADER_CONTENT_FAILED: String = "Get header content failed: "
        const val ERROR_CODE_KEY: String = "errorCode"
        private const val TAG: String = "ApiErrorInterceptor"
        private const val PROFILE_ID_HEADER_NAME: String = "profile-id"
        const val HEADER_KEY: String = "header"
        /**
         * Status reported when proceed threw and no response exists.
         */
        private const val UNKNOWN_RESPONSE_CODE: Int = -999
        /**
         * Upper bound, in bytes, on how much of an error body is buffered for tracking.
         */
        const val LIMIT_BUFFER_COUNT: Long = 1048576L
    }

    private fun sendErrorEvent(responseBodyString: String, request: Request, response: Response) {
        var errorCode = response.code.toString()
        val profileIdHeader = request.header(PROFILE_ID_HEADER_NAME)
        val profileId = CoroutineSupport.orZero(profileIdHeader?.toIntOrNull())
        // A URI conversion failure is reported as UNKNOWN_PATH rather than aborting the event.
        val endpoint = try {request.url.toUri().toString()} catch (exception: Exception) {"UNKNOWN_PATH" }

        // Prefer the error code from the response header over the HTTP status code
        runCatching {
            // Any failure here, such as a body that is not JSON, keeps the status code; a 500 with
            // body {"header":{"errorCode":"E12"}} reports "E12" instead of "500".
            errorCode = JSONObject(responseBodyString).getJSONObject(HEADER_KEY).getString(ERROR_CODE_KEY)
        }

        val event: ProfileEvent = ProfileEvent(profileId, errorCode, endpoint)
        f0_2.trackEvent(event)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var headerRequestContent = ""
        var headerContent = ""
        val response: Response


        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            this.apiErrorTracking.track(headerRequestContent, request.method, request.url.toString(), UNKNOWN_RESPONSE_CODE, headerContent, e)
            throw e
        }

        if (response.isSuccessful) {
            return response
        }

        try {
            val requestCopy: Buffer = Buffer()
            request.body?.writeTo(requestCopy)
            // The request body is written into a private buffer; if writing fails, the exception
            // message is tracked in its place.
            headerRequestContent = requestCopy.clone().readUtf8()
        } catch (e: Exception) {
            headerRequestContent = e.message ?: ""
        }

        try {
            val source = response.body?.source()
            // The bytes are buffered inside the body's own source and only a clone is read, so the
            // caller can still read the whole body afterwards.
            source?.request(LIMIT_BUFFER_COUNT)
            headerContent = source?.buffer?.clone()?.readUtf8() ?: ""

            this.apiErrorTracking.track(headerRequestContent, request.method, request.url.toString(), response.code, headerContent)
            sendErrorEvent(headerContent, request, response)
        } catch (e: Exception) {
            this.apiErrorTracking.track(headerRequestContent, request.method, request.url.toString(), response.code, headerContent, e)
            throw e
        }

        return response
    }
}
