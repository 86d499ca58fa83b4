package app.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bumptech.glide.NavigationHelpers
import com.bumptech.glide.ViewHelpers
import deeplink.parseDeepLink
import effects2.DoNothing
import effects2.HandleUrlBySystem
import io.ixteto.ui.v2.webview.WebViewActivity

class WebNavigationClient(

    private val activity: WebViewActivity

) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {

        super.onPageFinished(view, url)
        // Any exception while hiding the spinner is discarded.
        kotlin.runCatching { ViewHelpers.gone(activity.binding.circularProgress) }
    }


    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        // A request with no URL is left to the base class.
        val requestUrl = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(
            view,
            request
        )
        val navigationAction = requestUrl.parseDeepLink()

        return with(activity) {

            // Manual handling happens only when the deep link yields no app action; the
            // HandleUrlBySystem case matches only one built from this same URL.
            if (navigationAction == DoNothing.INSTANCE || navigationAction == HandleUrlBySystem(requestUrl)) {

                // Returning false lets the WebView load http and https itself.
                if (URLUtil.isNetworkUrl(requestUrl)) return@with false
                if (!requestUrl.startsWith("intent://")) {

                    // A failure to start the viewer is ignored, and the URL still counts as
                    // handled.
                    kotlin.runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))) }
                    return@with true
                }
                try {

                    // A malformed URI throws here and ends in the catch, which returns false.
                    val inIntent = Intent.parseUri(requestUrl, Intent.URI_INTENT_SCHEME)
                    inIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing component and selector makes resolution go by action, data and the
                    // BROWSABLE category only.
                    inIntent.component = null
                    inIntent.selector = null
                    val fallbackUrl = inIntent.getStringExtra("browser_fallback_url")

                    val packageManager = applicationContext.packageManager
                    // A null result means no installed activity accepts the intent.
                    val activities = packageManager.resolveActivity(inIntent, PackageManager.MATCH_DEFAULT_ONLY)

                    if (activities != null) {

                        startActivity(inIntent)

                    } else if (!fallbackUrl.isNullOrBlank()) {

                        val fallbackAction = fallbackUrl.parseDeepLink()

                        if (fallbackAction != DoNothing.INSTANCE
                            && fallbackAction != HandleUrlBySystem(fallbackUrl))
                        {

                            // Navigation runs only when navigation.entryCount() is non-zero;
                            // otherwise the fallback is silently dropped.
                            if (navigation.entryCount() != 0) NavigationHelpers.runNavigationAction(this, fallbackAction, requestUrl)

                        } else if (inIntent.scheme.equals("https")
                            || inIntent.scheme.equals("http")) {

                            binding.webView.loadUrl(fallbackUrl)
                        }
                    }
                    // Handled whether or not anything was launched or loaded.
                    true

                } catch (error: Exception) {

                    false
                }

            } else {

                // App actions are consumed even when navigation.entryCount() is zero and nothing
                // runs.
                if (navigation.entryCount() != 0) NavigationHelpers.runNavigationAction(this, navigationAction, requestUrl)
                true
            }
        }
    }
}
