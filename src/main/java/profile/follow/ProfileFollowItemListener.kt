package profile.follow

/** Told of a click on a follow list row's follow button ([state]: 2 followed, 1 not, 0 requested). */
interface ProfileFollowItemListener {
    fun onFollowUnhideClick(profileId: Int, isPublic: Boolean, state: Int)

    /** A click on the row's remove button: the profile stops following the user. */
    fun onCloseClick(profileId: Int)
}
