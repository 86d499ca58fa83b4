package app.webview

import androidx.lifecycle.viewModelScope
import app.prefs2.AuthLocalRepo
import ph.CustomApiUseCase
import app.viewmodel.BaseViewModel
import app.webview.action.ActionPayload
import app.webview.action.callbackId
import app.webview.action.endpoint
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject
import io.ixteto.ui.v2.webview.model.WebViewResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class WebViewViewModel(
    private val authLocalRepo: AuthLocalRepo,
    val customApiUseCase: CustomApiUseCase
) : BaseViewModel<Any>(0) {
    /**
     * Capacity 1 lets one request wait unreceived before a sender suspends.
     */
    val requestChannel = Channel<ActionPayload>(1)
    val responseChannel = Channel<WebViewResponse>(1)

    override suspend fun handleAction(action: Any) {
        // Unchecked cast: any other action type throws ClassCastException here.
        val actionPayload = action as ActionPayload

        // Launching returns at once, so handleAction does not wait for the call to finish.
        viewModelScope.launch {
            CreatorsAction(
                actionPayload.endpoint, actionPayload.method, actionPayload.body, actionPayload.callbackId
            )
        }
    }

    override fun onStart() {
        viewModelScope.launch {
            SetLoadingJob()
        }
        viewModelScope.launch {
            // Each received response is handled in its own child coroutine.
            for (event in responseChannel) {
                // A slow response does not hold up the loop receiving the next one.
                launch {
                    ClearLoadingJob(event)
                }
            }
        }
    }

    /** The page's script calls: a JavaScript function of the page and its argument. */
    class ScriptCall(val method: String, val params: String)

    val scriptEvents = MutableSharedFlow<ScriptCall>()

    /** The cached profile, for the page's analytics. */
    val authManager get() = authLocalRepo

    /** The screen's start: the request loop and the response loop run from here. */
    override fun load() = start()

    /** Queues a page's request; the request loop sends it. */
    private suspend fun CreatorsAction(url: String, method: String, body: String?, requestId: String) =
        requestChannel.send(ActionPayload(url, method, body, requestId))

    /** The request loop (FlowCollectCoroutine): each queued request goes to the API. */
    private suspend fun SetLoadingJob() = coroutineScope { FlowCollectCoroutine(this@WebViewViewModel).run(this) }

    /** Hands an API response to the page. */
    private suspend fun ClearLoadingJob(event: WebViewResponse) {
        val json = JSONObject().put("requestId", event.requestId).put("data", event.data ?: "")
        scriptEvents.emit(ScriptCall("getApiResponse", json.toString()))
    }
}
