package app.searchbox

import io.ixteto.util.customview.searchbox.SearchBoxView

/** Told when the search key is pressed in a search box, with the box and its trimmed text. */
interface OnSearchListener {
    fun onSearch(view: SearchBoxView, keyword: String?)
}
