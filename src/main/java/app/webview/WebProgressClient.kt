/*
 * Hides the circular progress view once the page reports full progress, alongside
 * WebNavigationClient's onPageFinished doing the same.
 */
package app.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.bumptech.glide.ViewHelpers
import io.ixteto.ui.v2.webview.WebViewActivity

class WebProgressClient(private val activity: WebViewActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

        super.onProgressChanged(view, newProgress)
        // Only 100 triggers hiding, and any exception is discarded.
        if (newProgress == 100) runCatching {

            ViewHelpers.gone(activity.binding.circularProgress)
        }
    }
}
