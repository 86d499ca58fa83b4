package network

import android.content.Context
import app.crashlytics.CrashReporter
import app.prefs2.AuthLocalRepo

/**
 * Reports a failed backend call (the ApiErrorInterceptor hands over each one) as a non-fatal
 * issue carrying the request, the response code and headers, and the profile that made it.
 */
class ApiErrorTracking(
    private val context: Context,
    private val authLocalRepo: AuthLocalRepo,
) {
    fun track(
        requestHeader: String,
        method: String,
        url: String,
        code: Int,
        responseHeader: String,
        error: Throwable? = null,
    ) {
        val message = "$method $url $code profile=${authLocalRepo.cachingProfileId} " +
            "request=$requestHeader response=$responseHeader"
        if (error != null) {
            CrashReporter.recordError(TAG, Exception(message, error))
        } else {
            CrashReporter.recordMessage(TAG, message)
        }
    }

    companion object {
        private const val TAG = "ApiErrorIssue"
    }
}
