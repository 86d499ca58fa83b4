/*
 * Passes every value of the view model's intentFlow to the activity's processEffect, in emission
 * order.
 */
package app.webview

import io.ixteto.ui.v2.webview.WebViewActivity

class ObserverCoroutine(private val activity: WebViewActivity) {

    suspend fun run() {

        // collect suspends for as long as intentFlow keeps running.
        activity.viewModel.intentFlow.collect(activity::processEffect)
    }
}
