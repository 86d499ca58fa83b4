package w6

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.binding.TextInputBaseBinding
import io.ixteto.util.customview.searchbox.SearchBoxView

/**
 * The app's runnables that R8 placed in ExoPlayer's package, switching on [kind]: 27 gives the
 * friend-tag screen's search box the focus and shows the keyboard once the search is open.
 */
class r2_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            27 -> {
                val input = ((target as SearchBoxView).binding as TextInputBaseBinding).input
                input.requestFocus()
                val keyboard = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
