/*
 * Supplies a view from the phone-auth screen's binding on each call: the toolbar back button when
 * error is 0, otherwise the resend view.
 */
package app.otp.verify

import app.binding.PhoneNumberBindingBase
import io.ixteto.ui.v2.editprofile.phone.auth.EditProfilePhoneAuthActivity

class ActivityViewProvider(
    private val activity: EditProfilePhoneAuthActivity,
    private val error: Int
) : () -> Any? {
    override fun invoke(): Any? = when (error) {
        0 -> (activity.binding as PhoneNumberBindingBase).toolbar.backButton
        else -> (activity.binding as PhoneNumberBindingBase).resendView
    }
}
