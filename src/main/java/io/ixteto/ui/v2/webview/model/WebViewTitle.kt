package io.ixteto.ui.v2.webview.model

/** The page a web view screen shows, which picks its title; passed as the "title" extra. */
enum class WebViewTitle {
    PrivacyPolicy,
    TermsOfService,
    CommunityGuidelines,
    Advertisement,
    Unknown,
    ;

    /** The pages under the names the web view screen compares them by. */
    companion object {
        @JvmField val PRIVACY = PrivacyPolicy
        @JvmField val TERMS = TermsOfService
        @JvmField val COMMUNITY = CommunityGuidelines
        @JvmField val ADVERTISEMENT = Advertisement
    }
}
