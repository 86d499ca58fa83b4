package web

/** The web view screen as the page's JavaScript bridge (WebViewJsInterface) holds it. */
interface WebViewActivityCallback
