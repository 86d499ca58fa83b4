/*
 * Forwards search box input to the view model as OnKeywordChange events, both on every text edit
 * and on an explicit search. The search keyword may be null and is passed on unchanged.
 */
package app.search4

import app.searchbox.OnSearchListener
import app.text.OnTextChangedListener
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity
import io.ixteto.util.customview.searchbox.SearchBoxView

class ChatSearchListener(private val activity: ChatSelectionActivity) :
    OnTextChangedListener,
    OnSearchListener {
    override fun onTextChanged(value: String) {
        activity.viewModel.onEvent(OnKeywordChange(value))
    }

    override fun onSearch(
        view: SearchBoxView,
        keyword: String?,
    ) {
        activity.viewModel.onEvent(OnKeywordChange(keyword))
    }
}
