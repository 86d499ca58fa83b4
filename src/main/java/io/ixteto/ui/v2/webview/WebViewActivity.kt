/*
 * Shows a web page from the "url" extra under a title picked from the "title" extra, and closes at
 * once when no URL is given. restoreState sets up the WebView with JavaScript on, its navigation
 * and progress clients, and a WebViewJsInterface bridge named "Android" that the page calls into.
 * Requests the page sends through the bridge go to the view model, and each script event the view
 * model emits is run back in the page by callJavascript. The toolbar's back button calls
 * onBackPressed, which the dispatcher hands to BackPressCallback.
 */
package io.ixteto.ui.v2.webview

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebSettings
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.actions.AuthHost
import app.binding.WebViewBinding
import app.binding.WebViewBindingBase
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.th.R
import io.ixteto.ui.v2.webview.model.WebViewTitle
import kotlinx.coroutines.launch
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel
import web.BackPressCallback
import app.webview.WebNavigationClient
import app.webview.WebProgressClient
import web.WebViewActivityCallback
import app.webview.WebViewViewModel
import app.webview.LifecycleCollectCoroutine
import app.webview.LoadingObserverCoroutine

class WebViewActivity : AuthHost(), WebViewActivityCallback, ValueCallback<String> {

    val viewModel by viewModel<WebViewViewModel>()

    private val backPressedCallback by lazy { BackPressCallback(this) }
    /**
     * Both clients are made when the activity is constructed and hold it; restoreState installs
     * them on the WebView.
     */
    private val webViewClient = WebNavigationClient(this)
    private val webChromeClient = WebProgressClient(this)

    private val url: String? by lazy { intent.getStringExtra("url") }
    /**
     * A missing extra or one that is not a WebViewTitle gives null, which onBindingReady turns
     * into an empty title.
     */
    private val title: WebViewTitle? by lazy { intent.getSerializableExtra("title") as? WebViewTitle }

    override fun getLayoutId(): Int {
        return R.layout.fragment_webview
    }

    override fun initViews() {
        with(binding as WebViewBindingBase) {
            btnBack.setOnSingleClickListener { onBackPressed() }
        }
        // Because the callback is tied to this activity's lifecycle, it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        binding as WebViewBindingBase
        (binding as WebViewBinding).title = when(title){
            WebViewTitle.PRIVACY -> getString(R.string.privacy)
            WebViewTitle.TERMS -> getString(R.string.terms)
            WebViewTitle.COMMUNITY -> getString(R.string.community_guidelines)
            WebViewTitle.ADVERTISEMENT -> getString(R.string.advertisement)
            else -> ""
        }
    }

    override fun initData() {
        // Without a URL the view model is never asked to load.
        if (url == null) {
            finish()
        } else {
            viewModel.load()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun restoreState(savedInstanceState: Bundle?) {
        with(binding as WebViewBindingBase) {
            with(webView) {
                webViewClient = this@WebViewActivity.webViewClient
                webChromeClient = this@WebViewActivity.webChromeClient
                settings.javaScriptEnabled = true
                // Any bridge already under "Android" is dropped before the one bound to this
                // activity is added, so repeated calls leave a single bridge.
                removeJavascriptInterface("Android")
                addJavascriptInterface(WebViewJsInterface(this@WebViewActivity), "Android")
                settings.setSupportMultipleWindows(true)
                settings.setJavaScriptCanOpenWindowsAutomatically(true)
                settings.setLoadWithOverviewMode(true)
                settings.setUseWideViewPort(true)
                settings.setSupportZoom(true)
                settings.setBuiltInZoomControls(true)
                // LOAD_NO_CACHE fetches every resource from the network instead of the cache.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
                settings.setDomStorageEnabled(true)
                settings.setDisplayZoomControls(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    settings.safeBrowsingEnabled = false
                }
                settings.setMediaPlaybackRequiresUserGesture(false)
                settings.setAllowContentAccess(true)
                settings.setGeolocationEnabled(true)
                settings.setAllowUniversalAccessFromFileURLs(false)
                settings.setAllowFileAccessFromFileURLs(false)
                settings.setAllowFileAccess(false)
                fitsSystemWindows=true
                // Loads only when the extra was given; initData finishes the screen otherwise.
                this@WebViewActivity.url?.let { loadUrl(it) }
            }
        }
    }

    override fun onReceiveValue(value: String?) {
        Timber.d("WebView callback: $value")
    }

    override fun afterViewsReady() {
        lifecycleScope.launch {
            // Each event carries a method name and its parameters, and events are run in the order
            // they arrive.
            viewModel.scriptEvents.collect {
                callJavascript(it.method, it.params)
            }
        }
        observeState(viewModel.uiState)
        lifecycleScope.launch { LifecycleCollectCoroutine(this@WebViewActivity).run() }
    }

    /** While the page shows (LifecycleCollectCoroutine): the loading indicator follows the page's API requests. */
    suspend fun onState(scope: kotlinx.coroutines.CoroutineScope) = LoadingObserverCoroutine(this).run()

    fun callJavascript(methodName: String, params: String) {
        // Example: methodName "getErrorResponse" and params {errorMessage: "x"} give
        // javascript:window.getErrorResponse({errorMessage: "x"}). Params are spliced in as they
        // are, so callers must pass a ready JavaScript expression, and the null callback drops the
        // script's result.
        val script = "javascript:window.$methodName($params)"
        Timber.d("javaScript: $script")
        (binding as WebViewBindingBase).webView.evaluateJavascript(script, null)
    }
}
