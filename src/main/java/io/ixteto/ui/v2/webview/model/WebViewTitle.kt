package io.ixteto.ui.v2.webview.model

/** The page a web view screen shows, which picks its title; passed as the "title" extra. */
enum class WebViewTitle {
    PrivacyPolicy,
    TermsOfService,
    CommunityGuidelines,
    Advertisement,
    Unknown,
}
