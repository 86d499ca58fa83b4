package app.otp

import android.view.View
import q9.copyToClipboard
import app.util2.showMessage
import io.ixteto.th.R
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity

class OtpClickHandler(private val activity: TVOTPActivity, private val kind: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // 0 closes the screen, 1 asks the view model for a new code, any other value copies the
        // code.
        when (kind) {
            0 -> activity.finish()
            1 -> {
                activity.otpViewModel.sendIntent(ResendOtp.INSTANCE)
            }
            else -> {
                // Copies the shown code, even when it is empty.
                copyToClipboard(activity, activity.binding.content.txtOtpCode.text.toString())
                val heightSpace =
                    activity.resources.getDimension(R.dimen.dp45)
                val decorView = activity.findViewById<View>(android.R.id.content)
                // Shows the confirmation in the content view, offset by the dp45 dimension.
                activity.showMessage(
                    decorView,
                    activity.getString(R.string.copied),
                    heightSpace.toInt(),
                )
            }
        }
    }
}
