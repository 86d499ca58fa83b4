package app.webview

import androidx.lifecycle.viewModelScope
import app.prefs2.AuthLocalRepo
import app.customapi.CustomApiUseCase
import app.viewmodel.BaseViewModel
import app.webview.action.ActionPayload
import io.ixteto.ui.v2.webview.model.WebViewResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class WebViewViewModel(
    private val authLocalRepo: AuthLocalRepo,
    private val customApiUseCase: CustomApiUseCase
) : BaseViewModel(0) {
    /**
     * Capacity 1 lets one request wait unreceived before a sender suspends.
     */
    private val requestChannel = Channel<ActionPayload>(1)
    private val responseChannel = Channel<WebViewResponse>(1)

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

    override fun start() {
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
}
