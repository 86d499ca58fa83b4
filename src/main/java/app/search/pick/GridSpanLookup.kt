package app.search.pick

import androidx.recyclerview.widget.GridLayoutManager
import app.feed3.BaseProfileFragment

/** A profile tab's grid: feed cells take one of the three columns, the rows after them the whole width. */
class GridSpanLookup(private val fragment: BaseProfileFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (position < fragment.sectionAdapter.itemCount) 1 else 3
}
