package webview.api

/** The outcome of a web page's API request: the response (HandleAPIResult) or an error message (HandleAPIException). */
sealed interface ApiOutcome
