/*
 * A suspend function object that forwards each Boolean it receives to the activity's showLoading.
 */
package app.webview

import app.viewmodel.showLoading
import io.ixteto.ui.v2.webview.WebViewActivity

class ShowLoadingRef(

    private val receiver: WebViewActivity,

    ) : suspend (Boolean) -> Unit {

    override suspend operator fun invoke(boolean: Boolean) {

        receiver.showLoading(boolean)
    }
}
