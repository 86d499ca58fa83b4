/*
 * Routes focus changes from one View to one of two handlers, chosen by type. The untyped target
 * and argument are cast on every call to the objects that type expects.
 */
package app.dispatch

import app.viewmodel.dispatch
import android.view.View
import app.binding.BottomSheetBinding
import io.ixteto.util.customview.searchbox.SearchBoxView
import musicevent.SearchEmptied
import util.hideKeyboard

/**
 * Focus listener shared by the search field of [MusicBottomSheetFragment] (type 0)
 * and by [SearchBoxView] (any other type)
 */
internal class FocusRouter(
    private val type: Int,
    private val target: Any?,
    private val argument: Any?
): View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // For any type other than 0, the event first goes to target as an optional listener. It
        // then goes to the SearchBoxView's textFocusChangeListener, if one is set.
        when(type) {
            0 -> {
                val fragment = target as MusicBottomSheetFragment
                val binding = argument as BottomSheetBinding
                // On losing focus, focus is cleared on the search input and the keyboard is
                // hidden. On gaining focus with empty or whitespace-only text, SearchEmptied is
                // dispatched.
                if (!hasFocus) {
                    // Uses the fragment's current binding, not the captured argument.
                    // fragment.binding must be non-null, or !! throws.
                    val searchInput = (fragment.binding!! as BottomSheetBinding).searchInput
                    searchInput.clearFocus()
                    hideKeyboard(searchInput.context, searchInput)
                } else {
                    if (binding.searchInput.text.isNullOrBlank()) {
                        fragment.viewModel.dispatch(SearchEmptied)
                    }
                }
            }
            else -> {
                (target as View.OnFocusChangeListener?)
                    ?.onFocusChange(view, hasFocus)

                (argument as SearchBoxView)
                    .textFocusChangeListener
                    ?.onFocusChanged(
                        searchBox = argument,
                        focused = hasFocus
                    )
            }
        }
    }
}
