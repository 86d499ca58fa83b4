/*
 * Keeps the resend control in step with the view model's countdown while the activity is at least
 * created, updating its label and enabled state on each value.
 */
package app.otp.verify

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.PhoneNumberBindingBase
import io.ixteto.th.R
import io.ixteto.ui.v2.editprofile.phone.auth.EditProfilePhoneAuthActivity
import kotlinx.coroutines.flow.collectLatest

class LifecycleCollector(
    private val activity: EditProfilePhoneAuthActivity,
) {

    suspend fun run() {
        // run() stays suspended here until the activity is destroyed, which cancels collection.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.viewModel
                .resendFlow
                .collectLatest { seconds ->
                    val text =
                        if (seconds > 0) activity.getString(R.string.n_s, seconds)
                        else activity.getString(R.string.resend_code)

                    (activity.binding as PhoneNumberBindingBase)
                        .setResendLabel(text!!)
                    (activity.binding as PhoneNumberBindingBase).setEnabled(
                        seconds <= 0)
                }
        }
    }
}
