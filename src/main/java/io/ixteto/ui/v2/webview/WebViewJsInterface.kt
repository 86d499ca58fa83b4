/*
 * Bridge object whose annotated methods the web page calls by name: one forwards API requests to
 * the view model, and the other sends analytics events. It holds its callback weakly, so once the
 * activity is collected each call returns without effect. sendApiRequest reports a bad request
 * back to the page through getErrorResponse, while setAppsflyerTrackingCode drops bad input
 * silently.
 */
package io.ixteto.ui.v2.webview

import analytics.send
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import app.analytics3.SocialEvent
import timber.log.Timber
import org.json.JSONObject
import web.WebViewActivityCallback
import webview.api.CallAPI as WebViewRequest
import java.lang.ref.WeakReference

class WebViewJsInterface(callback: WebViewActivityCallback) {
    private var callbackRef = WeakReference(callback)

    @JavascriptInterface
    fun sendApiRequest(requestStr: String?) {

        // The callback must be a WebViewActivity, because viewModel and callJavascript live there;
        // a cleared reference returns early.
        val callback = callbackRef.get() as WebViewActivity? ?: return

        Timber.d("sendApiRequest: $requestStr")
        try {
            // A null request becomes "", which JSONObject rejects, so it ends in the catch and the
            // page gets an error response.
            val requestJson = JSONObject(requestStr ?: "")
            val url = requestJson.getString("url")
            // body is optional and defaults to ""; a missing url, method or requestId throws and
            // is reported the same way.
            val body = if(requestJson.has("body")) requestJson.getString("body") else ""
            val method = requestJson.getString("method")
            val requestId = requestJson.getString("requestId")
            callback.viewModel.sendIntent(
                WebViewRequest(
                    url,
                    method,
                    body,
                    requestId
                ))
        } catch (e: Exception) {
            // the message may echo page input, so it is quoted before it reaches the script
            callback.callJavascript("getErrorResponse", "{errorMessage: ${JSONObject.quote(e.message ?: "Unknown error")}}")
        }
    }

    @JavascriptInterface
    fun setAppsflyerTrackingCode(jsonString: String) {
        val callback = callbackRef.get() as WebViewActivity? ?: return
        Timber.d("setAppsflyerTrackingCode: $jsonString")
        // Blank input or a blank logName ends the call with nothing sent.
        if(jsonString.isBlank())
            return
        try {
            val logData = JSONObject(jsonString)
            val logName: String = logData.getString("logName")
            if (logName.isBlank())
                return
            // logData holds a JSON object as a string; Gson returns null for "", so a missing
            // logData gives an empty parameter map.
            val logDataStr = if (logData.has("logData")) logData.getString("logData") else ""
            val logParams = buildMap<String, Any> {
                // Gson maps numbers to Double, so logData {"count":3} yields count = 3.0; a null
                // value makes !! throw, and the catch then drops the whole event.
                Gson().fromJson(logDataStr, HashMap::class.java)?.forEach { (key, value) ->
                    put(key.toString(), value!!)
                }
            }
            SocialEvent(
                logName,
                callback.viewModel.authManager.getCachingProfileId(),
                logParams
            ).send()
        } catch (e: Exception) {

        }
    }
}
