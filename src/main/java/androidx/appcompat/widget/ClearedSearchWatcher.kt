package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import app.feed4.ApplyQueryIntent
import app.feed4.StickerSearchSheet
import app.viewmodel.dispatch

/**
 * The app's text watchers that R8 kept in one class (not AppCompat's), [kind] telling them apart.
 * Kind 7: the sticker sheet's search field; once it is emptied, the empty query applies again, so
 * the tabs show what they show without a search.
 */
class ClearedSearchWatcher(private val target: Any, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            7 -> if (s.isNullOrEmpty()) {
                (target as StickerSearchSheet).viewModel.dispatch(ApplyQueryIntent(""))
            }
        }
    }
}
