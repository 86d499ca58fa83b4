package app.webview.action

import webview.api.CallAPI

/** A web page's API request, as the web view's view model reads it. */
typealias ActionPayload = CallAPI

val CallAPI.endpoint: String get() = url

val CallAPI.callbackId: String get() = requestId
