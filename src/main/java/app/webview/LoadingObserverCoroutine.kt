/*
 * Hands the view model's loading flow to collectWith, with a ShowLoadingRef that passes each value
 * to showLoading.
 */
package app.webview

import app.viewmodel.loading
import t4.collectWith
import io.ixteto.ui.v2.webview.WebViewActivity

class LoadingObserverCoroutine(private val activity: WebViewActivity) {

    suspend fun run() = activity.viewModel.loading.collectWith(ShowLoadingRef(activity))
}
