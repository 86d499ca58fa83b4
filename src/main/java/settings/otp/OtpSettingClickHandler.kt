/*
 * Click handler for the OTP settings screen whose action is fixed by the index. Index 0 navigates
 * back. Index 1 and any other index open an OTP activity after logging a profile event.
 * openOtpScreen picks the FanC activity with event code 14 for index 1, and the TV activity with
 * code 13 otherwise.
 */
package settings.otp

import android.content.Intent

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import app.view.effects.ActionDispatcher
import app.api.request.ProfileEvent
import support.CoroutineSupport

import io.ixteto.ui.fragments.setting.account.otp.SettingAuthOtpFragment
import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity

class OtpSettingClickHandler(
    private val fragment: SettingAuthOtpFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (index) {
            0 -> {
                // The cast throws a ClassCastException if the clicked view is not an image button.
                it as AppCompatImageButton
                CoroutineSupport.navigateBack(fragment)
            }
            1 -> openOtpScreen(it as AppCompatTextView)
            else -> openOtpScreen(it as AppCompatTextView)
        }
    }

    fun openOtpScreen(view: AppCompatTextView) {
        ActionDispatcher.CANCEL_ACTION.apply {
            if (this@OtpSettingClickHandler.index == 1) {
                lz.f0_2.trackEvent(
                    ProfileEvent(fragment.userComponent.userId, 14)
                )
                Intent(fragment.requireContext(), FanCOTPActivity::class.java)
                    .also { invoke(it) }
                    .let {
                        // A negative request code starts the activity without asking for a result
                        // back.
                        fragment.startActivityForResult(it, -1, null)
                    }
            } else {
                lz.f0_2.trackEvent(
                    ProfileEvent(fragment.userComponent.userId, 13)
                )
                Intent(fragment.requireContext(), TVOTPActivity::class.java)
                    .also { invoke(it) }
                    .let {
                        fragment.startActivityForResult(it, -1, null)
                    }
            }
        }
    }
}
