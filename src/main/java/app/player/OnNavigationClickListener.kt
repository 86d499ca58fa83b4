package app.player

/**
 * Told which tab of the bottom navigation bar was tapped, by the tab's tag ("home", "search",
 * "camera", "benefits", "profile").
 */
fun interface OnNavigationClickListener {
    fun onNavigationClicked(tag: String)
}
