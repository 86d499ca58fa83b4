package io.ixteto.ui.activities.main

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** A help detail page: the page at the address of [HTML_KEY] under the title of [TITLE_KEY]. */
class DdoDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(TITLE_KEY)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra(HTML_KEY)?.takeIf { it.isNotBlank() }?.let { webView.loadUrl(it) }
    }

    companion object {
        const val TITLE_KEY = "title"
        const val HTML_KEY = "html"
    }
}

/** The help pages' addresses; each comes from a setting of the run (empty when not set). */
class DdoHelpActivity : AppCompatActivity() {
    companion object {
        /** The page on signing in with a phone number: setting ixteto.help.phoneNumberLogin. */
        val DDO_PHONE_NUMBER_LOGIN_DETAIL_URL_KEY: String
            get() = System.getProperty("ixteto.help.phoneNumberLogin", "")
    }
}
