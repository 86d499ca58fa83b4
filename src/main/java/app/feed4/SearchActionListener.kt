package app.feed4

import app.viewmodel.dispatch
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.BottomSheetBinding
import app.binding.SearchTabBaseBinding
import app.binding.TextInputBaseBinding
import io.ixteto.util.customview.searchbox.SearchBoxView
import extensions.AndroidExtensions as KeyboardUtils
/* Left out with the code below that uses them:
import app.dispatch.MusicBottomSheetFragment
*/

/**
 * One listener serves three search fields; index picks the owner, and sheet must be that type.
 */
class SearchActionListener(
    val sheet: Any,
    val index: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // 0 is the sticker search sheet, 1 the music sheet, any other index a SearchBoxView. A
        // mismatched sheet throws ClassCastException.
        return when (index) {
            0 -> {
                val fragment = sheet as StickerSearchSheet
                // Only the search key is consumed; returning false leaves other actions to their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // viewBinding!! throws if the sheet's view is gone when the key arrives.
                    val query = (fragment.viewBinding!! as SearchTabBaseBinding).edtSearch.text.toString()
                    // The raw text is sent before the keyboard closes, untrimmed and possibly
                    // empty.
                    fragment.viewModel.dispatch(ApplyQueryIntent(query))
                    val edtSearch = (fragment.viewBinding!! as SearchTabBaseBinding).edtSearch
                    KeyboardUtils.hideKeyboard(edtSearch)
                    true
                } else {
                    false
                }
            }
            /* Left out: kind 1 (the music sheet's search field), which nothing in the tree builds (the sticker sheet builds 0, the search box 2), naming the sheet's binding under a name it does not have.
            1 -> {
                val fragment = sheet as MusicBottomSheetFragment
                // This branch only drops focus and hides the keyboard; it sends no query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchField = (fragment.viewBinding!! as BottomSheetBinding).searchField
                    searchField.clearFocus()
                    KeyboardUtils.hideKeyboardFrom(searchField.context, searchField)
                    true
                } else {
                    false
                }
            }
            */
            else -> {
                val searchBox = sheet as SearchBoxView
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (searchBox.binding as SearchTabBaseBinding).searchInput.clearFocus()
                    KeyboardUtils.hideKeyboard(searchBox)
                    // With no searchListener set, the typed text is dropped.
                    searchBox.searchListener?.onSearch(searchBox.textString)
                    true
                } else {
                    false
                }
            }
        }
    }
}
