package events

import app.tracking.TrackerGroup

/** A celeb chosen in the vote's confirm dialog, with the profile that voted. */
class CelebSelectedEventEvent(cacheProfileId: Int, celebId: Int) : TrackerGroup(arrayOf(0), "celeb_selected") {
    init {
        extras = mapOf("profile_id" to cacheProfileId, "celeb_id" to celebId)
    }
}

/** The vote button of a candidate's video tapped, with the video it was on. */
class WebViewCelebetVoteButtonEvent(cacheProfileId: Int, celebId: Int, sourceId: Int) :
    TrackerGroup(arrayOf(0), "celebet_vote_button") {
    init {
        extras = mapOf("profile_id" to cacheProfileId, "celeb_id" to celebId, "source_id" to sourceId)
    }
}
