package app.navigation

import io.ixteto.th.R

/** How a page of the music sheet comes in and goes out (enter, exit, pop enter, pop exit). */
enum class PageAnimation(val enter: Int, val exit: Int, val popEnter: Int, val popExit: Int) {
    /** A category's sounds slide in from the right over the main list. */
    CATEGORY(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right),

    /** The search history fades in over the page below. */
    SEARCH_HISTORY(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out),
}
