package app.ui.tasks

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

/* ConstraintLayout's and ViewPager2's members under the names the deferred tasks use. */

/** The view's start edge is tied to the start of this id (0 the parent, -1 unset). */
var ConstraintLayout.LayoutParams.t: Int
    get() = startToStart
    set(value) { startToStart = value }

/** The view's end edge is tied to the end of this id (0 the parent, -1 unset). */
var ConstraintLayout.LayoutParams.v: Int
    get() = endToEnd
    set(value) { endToEnd = value }

fun ViewPager2.selectPage(item: Int, smoothScroll: Boolean) = setCurrentItem(item, smoothScroll)
