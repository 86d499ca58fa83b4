package profile.follow

/** Told of a click on a follow list row's follow button ([state]: 2 followed, 1 not, 0 requested). */
interface ProfileFollowItemListener {
    fun onFollowUnhideClick(profileId: Int, isPublic: Boolean, state: Int)

    /** A click on the row's avatar or name (the adapters' deleteProfile): the profile opens. */
    fun onCloseClick(profileId: Int)
}
