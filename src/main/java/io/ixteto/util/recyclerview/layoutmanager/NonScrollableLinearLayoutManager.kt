package io.ixteto.util.recyclerview.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager

/** A linear layout that scrolls only while [nonScroll] allows it; a list inside a dialog or a page uses it. */
class NonScrollableLinearLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    enum class NonScrollType { SCROLL, NON_SCROLL }

    var nonScroll: NonScrollType = NonScrollType.SCROLL

    override fun canScrollVertically(): Boolean = nonScroll == NonScrollType.SCROLL && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = nonScroll == NonScrollType.SCROLL && super.canScrollHorizontally()
}
