/*
 * Click handler that reports which avatar option was picked in EditAvatarBottomSheet, then closes
 * that sheet. Each kind sends one bundle with a single action flag set to true, always under the
 * same request key. The result is set before dismiss, so the listener on that key gets the pick
 * while the sheet closes.
 */
package profile.avatar

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class AvatarOptionClickListener(
    private val fragment: EditAvatarBottomSheet,
    private val kind: Int
) :
    ((View) -> Unit) {
    override fun invoke(v: View) {
        onOptionClick(v)
    }

    private fun onOptionClick(v: View) {
        when (kind) {
            KIND_LIBRARY -> {
                fragment.setFragmentResult("EditAvatar:request:key", bundleOf("EditAvatar:action:library" to true))
                fragment.dismiss()
            }
            KIND_CAMERA -> {
                fragment.setFragmentResult("EditAvatar:request:key", bundleOf("EditAvatar:action:camera" to true))
                fragment.dismiss()
            }
            else -> {
                // Any kind other than KIND_LIBRARY or KIND_CAMERA lands here, so KIND_DELETE and
                // any unknown value such as 7 both send the delete action.
                fragment.setFragmentResult("EditAvatar:request:key", bundleOf("EditAvatar:action:delete" to true))
                fragment.dismiss()
            }
        }
    }

    companion object {
        const val KIND_LIBRARY = 0
        const val KIND_CAMERA = 1
        const val KIND_DELETE = 2
    }
}
