package handlers

import android.view.View
import io.ixteto.ui.fragments.main.home.tobeceleb.TobeCelebActivity

/**
 * A screen's view click that R8 grouped as one class switching on [kind]. Kind 8: the to-be-celeb
 * screen's button closes it the way the back key does (its back callback runs).
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            8 -> (target as TobeCelebActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
