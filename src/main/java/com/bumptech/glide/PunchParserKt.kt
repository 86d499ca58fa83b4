package com.bumptech.glide

/**
 * The main-screen navigation (NavigationHelpers.openMain) under the name the celeb pick's lack-of-points button calls it by:
 * back to the main screen on a home feed page (11), where watching earns points, as the mission list does.
 */
object PunchParserKt {
    @JvmStatic
    fun dispatch(host: Any, navigateValue: Int, defaults: Int) = NavigationHelpers.openMain(host, navigateValue, defaults)
}
