package app.dispatch

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import extensions.AndroidExtensions

/** The music sheet's search field keyboard: shown for typing a query, hidden once it is searched. */
internal fun MusicBottomSheetFragment.showKeyboard() {
    val field = binding.editText
    field.requestFocus()
    val inputMethodManager = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
}

internal fun MusicBottomSheetFragment.hideKeyboard() = AndroidExtensions.hideKeyboard(binding.editText)

/** Whether the soft keyboard is on screen (the window's IME inset is visible). */
internal val MusicBottomSheetFragment.isKeyboardShowing: Boolean
    get() = ViewCompat.getRootWindowInsets(binding.editText)?.isVisible(WindowInsetsCompat.Type.ime()) == true
