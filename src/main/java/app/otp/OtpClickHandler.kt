package app.otp

import android.view.View
import app.extensions.copyToClipboard
import app.extensions.showMessage
import io.ixteto.th.R
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity

class OtpClickHandler(private val activity: TVOTPActivity, private val kind: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // 0 closes the screen, 1 sends EMPTY_OTP to the view model, any other value copies the
        // code.
        when (kind) {
            0 -> activity.finish()
            1 -> {
                activity.otpViewModel.handle(EMPTY_OTP)
            }
            else -> {
                // Copies the current input text, even when it is empty.
                activity.copyToClipboard(activity.binding.otpInput.otpEditText.text.toString())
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
