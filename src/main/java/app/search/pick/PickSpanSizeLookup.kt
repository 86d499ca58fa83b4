package app.search.pick

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The pick tabs' grids: a row of the candidate section (kind 0, the first tab's candidates) or of
 * the history list (kind 1, the third tab's entries) takes one column, any other row (banners,
 * guides, headers, empty and loading rows) the whole width.
 */
class PickSpanSizeLookup(private val fragment: Any, private val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val recyclerView: RecyclerView? = when (kind) {
            0 -> (fragment as io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment).binding?.recyclerView
            else -> (fragment as io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment).binding?.list
        }
        val manager = recyclerView?.layoutManager as? GridLayoutManager ?: return 1
        val adapter = recyclerView.adapter
        val gridSection: RecyclerView.Adapter<*>? = when (kind) {
            0 -> (fragment as io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment).candidateAdapter.value
            else -> null
        }
        if (adapter !is ConcatAdapter || gridSection == null) {
            // A plain list: the rows of its own adapter take one column.
            return if (adapter != null && position < adapter.itemCount && kind != 0) 1 else manager.spanCount
        }
        var start = 0
        for (section in adapter.adapters) {
            if (section === gridSection) {
                return if (position >= start && position < start + section.itemCount) 1 else manager.spanCount
            }
            start += section.itemCount
        }
        return manager.spanCount
    }
}
