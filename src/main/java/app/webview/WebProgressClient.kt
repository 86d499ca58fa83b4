package app.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.bumptech.glide.f_2
import io.ixteto.ui.v2.webview.WebViewActivity

class WebProgressClient(private val activity: WebViewActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {

        super.onProgressChanged(view, newProgress)
        if (newProgress == 100) runCatching {

            f_2.H(activity.binding.circularProgress)
        }
    }
}
