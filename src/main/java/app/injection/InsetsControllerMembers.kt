package app.injection

import androidx.core.view.WindowInsetsControllerCompat

// The photo preview's system bar steps, under the names R8 left for WindowInsetsControllerCompat's
// members in PhotoFragment (TouchHelper = the controller, its target = the implementation).

/** The controller that does the work (the compat class hands each call to its implementation). */
internal val WindowInsetsControllerCompat.target: WindowInsetsControllerCompat get() = this

/** Hidden system bars come back for a moment on a swipe from the screen's edge. */
internal fun WindowInsetsControllerCompat.enableSwipeToShow() {
    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}
