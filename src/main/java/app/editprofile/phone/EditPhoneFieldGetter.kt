/*
 * Reads one field from the activity's binding, cast to ActivityBindingBase. Any nonzero kind
 * returns inputText, and kind 0 returns the content view model's submitButton.
 */
package app.editprofile.phone

import app.binding.ActivityBindingBase
import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity

class EditPhoneFieldGetter(val activity: EditProfilePhoneActivity, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        if (kind != 0) {
            return (activity.binding as ActivityBindingBase).inputText
        }
        return (activity.binding as ActivityBindingBase).contentViewModel.submitButton
    }
}
