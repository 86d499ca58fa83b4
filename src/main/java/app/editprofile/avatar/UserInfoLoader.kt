/*
 * Collects user info for as long as the flow lives, writing gender, birth and phone into the
 * binding.
 */
package app.editprofile.avatar

import io.ixteto.th.R
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity

suspend fun loadUserInfo(activity: EditProfileMainActivity) {
    activity.profileViewModel.userInfo.collect { user ->
        activity.binding.apply {
            // The match ignores case, so "Female" gives female and any other value shows the
            // private text.
            status = activity.getString(
                when (user.genderType.lowercase()) {
                    "MALE".lowercase() -> R.string.male
                    "FEMALE".lowercase() -> R.string.female
                    else -> R.string.text_private
                },
            )
            subtitle = user.birth
            footer = user.phoneNumber
        }
    }
}
