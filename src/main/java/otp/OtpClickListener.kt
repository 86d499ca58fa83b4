/*
 * Serves three controls of the OTP screen, told apart by index, and each click either closes the
 * screen, asks for a new code, or copies the shown code.
 */
package otp

import android.view.View
import io.ixteto.th.R
import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import q9.copyToClipboard
import q9.showSnackbar
import app.viewmodel.dispatch

class OtpClickListener(
    val activity: FanCOTPActivity,
    val index: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // 0 finishes the activity and 1 dispatches ResendOtpAction, while any other index copies
        // the text currently in txtOtpCode and confirms with a snackbar raised by the dp45
        // dimension.
        when (index) {
            0 -> activity.finish()
            1 -> {
                activity.viewModel.sendIntent(ResendOtpAction.instance)
            }

            else -> {
                copyToClipboard(activity, activity.binding.layoutOtp.txtOtpCode.text.toString())
                val margin = activity.resources.getDimension(R.dimen.dp45).toInt()
                activity.showSnackbar(
                    rootView = activity.findViewById<View>(android.R.id.content),
                    message = activity.getString(R.string.copied),
                    bottomMargin = margin,
                )
            }
        }
    }
}
