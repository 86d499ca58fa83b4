package tracking

import app.tracking.TrackerGroup

/** The vote's confirm dialog skipped for a candidate. */
class WebViewCelebetSkipEvent(cacheProfileId: Int, celebId: Int) : TrackerGroup(arrayOf(0), "celebet_skip") {
    init {
        extras = mapOf("profile_id" to cacheProfileId, "celeb_id" to celebId)
    }
}
