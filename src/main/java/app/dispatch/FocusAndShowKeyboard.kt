/*
 * A function reference that, when invoked, focuses the receiving fragment's searchField and opens
 * the soft keyboard for it. The receiver must be a MusicBottomSheetFragment with a non-null
 * binding, or the cast or the !! throws.
 */
package app.dispatch

import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.FunctionReferenceImpl

class FocusAndShowKeyboard(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), () -> Any? {
    override fun invoke(): Any? {
        val fragment = this.receiver as MusicBottomSheetFragment
        val binding = fragment.binding!!
        val editText1 = binding.searchField
        if (!editText1.isFocused) {
            editText1.requestFocus()
        }
        val context = editText1.getContext()
        // requestFocus is asked once more so that the keyboard is requested only while the field
        // can actually hold focus.
        if (editText1.requestFocus()) {
            val inputMethodManager = context.getSystemService(InputMethodManager::class.java)
            inputMethodManager.showSoftInput(editText1, 1)
        }
        return Unit
    }
}
