package app.nickname

import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity

/**
 * Provides one of two views from the activity binding, chosen once by the mode given at
 * construction.
 */
internal class NickNameFieldProvider(
    private val activity: EditProfileNickNameActivity,
    private val mode: Int,
) : () -> Any {
    // Mode 0 gives the view inside the included layout, any other mode the nickname field.
    override fun invoke(): Any = when (mode) {
        0 -> activity.binding.includedLayout.innerView
        else -> activity.binding.editText
    }
}
