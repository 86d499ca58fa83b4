package listener

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * R8 lambda group of click listeners; [kind] selects the body: 11 closes the blurred avatar
 * preview (app.avatar.BlurAvatarDialog) when its blur is tapped.
 */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            11 -> (target as DialogFragment).dismiss()
        }
    }
}
