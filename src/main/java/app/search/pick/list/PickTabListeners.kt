package app.search.pick.list

import androidx.recyclerview.widget.RecyclerView

// What the celeb pick screen asks of its tabs (SearchPickFragment, PageSelectedCallback).

/** The tab follows the pager: it hears which page is shown. */
interface PickSearchListener {
    fun setSelectedPosition(position: Int)
}

/** The tab loads its content again (its tab tapped again). */
interface PickRefreshListener {
    fun refresh()
}

/** The tab resets its list to the placeholders and loads it again. */
interface PickLoadListener {
    fun initRecyclerView()
}

/** The tab's list comes back to its first row. */
interface PickScrollListener {
    fun getRecyclerView(): RecyclerView?

    fun scrollToTop(view: RecyclerView)
}
