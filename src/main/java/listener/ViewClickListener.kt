package listener

import android.app.Activity
import android.view.View
import io.ixteto.th.R
import androidx.fragment.app.DialogFragment

/**
 * R8 lambda group of click listeners; [kind] selects the body: 11 closes the blurred avatar
 * preview (app.avatar.BlurAvatarDialog) when its blur is tapped; 12 plays or pauses the video
 * editor's preview from the play icon over its panels (VEditorActivity), as a tap on the preview
 * does.
 */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            11 -> (target as DialogFragment).dismiss()
            12 -> (target as Activity).findViewById<View>(R.id.surfaceView).performClick()
        }
    }
}
