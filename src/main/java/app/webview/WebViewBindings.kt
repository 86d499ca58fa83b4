package app.webview

import androidx.databinding.ViewDataBinding
import app.binding.WebViewBindingBase

/** The web view screen's progress indicator and page, as its clients read them from the screen's binding. */
val ViewDataBinding.circularProgress get() = (this as WebViewBindingBase).progress

val ViewDataBinding.webView get() = (this as WebViewBindingBase).webView
