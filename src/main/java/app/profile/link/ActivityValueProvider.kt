/*
 * Supplies one value from the link-editing activity when invoked, chosen by kind: 0 gives the
 * toolbar's save button, 1 the LINK_POSITION extra (0 when absent), any other kind the URL field.
 */
package app.profile.link

import app.binding.EditProfileBase2
import io.ixteto.ui.v2.editprofile.link.EditProfileLinkActivity

internal class ActivityValueProvider(
    private val activity: EditProfileLinkActivity,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (activity.binding as EditProfileBase2).toolbar.btnSave
            1 -> activity.intent.getIntExtra(
                "LINK_POSITION", 0
            )

            else -> (activity.binding as EditProfileBase2).editUrl
        }
    }
}
