package analytics

/** A screen that names its analytics page: the page told to the profile or log-in screen that it opens. */
interface AnalyticsScreen {
    fun pageName(): String
}
