package web

import androidx.activity.OnBackPressedCallback
import app.binding.WebViewBindingBase
import io.ixteto.ui.v2.webview.WebViewActivity

/** Back on the web view screen: a page back while the web view has history, else the screen closes. */
class BackPressCallback(private val activity: WebViewActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val webView = (activity.binding as WebViewBindingBase).webView
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            activity.finish()
        }
    }
}
