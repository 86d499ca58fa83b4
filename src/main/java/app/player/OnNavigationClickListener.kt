package app.player

/**
 * Told which bottom-bar tab (by its tag: "home", "search", "camera", "benefits", "profile") the user
 * tapped: a tab not yet selected, or the selected one again (which screens take as "refresh", like
 * [PlaybackCallback.onPlaybackError]).
 */
fun interface OnNavigationClickListener {
    fun onNavigationClicked(tag: String)

    fun onNavigationReselected(tag: String) {}
}
