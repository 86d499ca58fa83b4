package app.creator

/** The screen that shows recommended creators: a creator card's follow button asks it to follow. */
interface CreatorListHost {
    fun onFollowClicked(profileId: Int)
}
