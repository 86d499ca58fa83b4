package searchbox

import io.ixteto.util.customview.searchbox.SearchBoxView

/** The search box's search action (the keyboard's search key), with the box's text. */
interface OnSearchListener {
    fun onSearch(v: SearchBoxView, textString: String?)
}

/** The search box gained or lost the focus. */
typealias OnTextFocusChangeListener = app.text.BackPressCallback
