package app.text

import io.ixteto.util.customview.searchbox.SearchBoxView

/**
 * Told when a [SearchBoxView]'s text field gains or loses focus.
 */
fun interface BackPressCallback {
    fun onFocusChanged(searchBox: SearchBoxView, focused: Boolean)
}
