/*
 * Verifies a one-time code for a new phone number before it is saved locally. initIntentData reads
 * "MCC" and "PHONE_NUMBER". It closes the screen when either is missing or libphonenumber rejects
 * the combined number. Otherwise it stores both in the lateinit fields that onBind's resend and
 * verify buttons pass to OtpViewModel. Code edits go to the view model, and observeFlows runs
 * LifecycleCollector in lifecycleScope after the base collection. On OnVerifyOtpSuccess the number
 * is dispatched to the profile view model, and the result is set to RESULT_OK with
 * "SUCCESS_AUTH_PHONE" true. The screen then finishes, which is the reply EditProfilePhoneActivity
 * checks for.
 */
package io.ixteto.ui.v2.editprofile.phone.auth

import app.actions2.SaveLocalPhone
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.binding.PhoneNumberBindingBase
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.otp.verify.OnVerifyOtpSuccess
import app.otp.verify.OtpEvent
import app.otp.verify.OtpViewModel
import app.otp.verify.LifecycleCollector
import app.profile.ProfileActivity
import app.viewmodel.BaseViewModel

class EditProfilePhoneAuthActivity : ProfileActivity<PhoneNumberBindingBase, OtpEvent>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only in initIntentData after validation; reading either before that throws
     * UninitializedPropertyAccessException, so the button handlers depend on initIntentData having
     * succeeded.
     */
    lateinit var mcc: String
    lateinit var phoneNumber: String

    @get:JvmName("getTypedViewModel") // getViewModel() overrides ProfileActivity's under the JVM name getViewModel
    val viewModel: BaseViewModel<*> by viewModel<OtpViewModel>()

    @get:JvmName("getEditTextView") // getEditText() overrides ProfileActivity's under the JVM name getEditText
    val editText: EditText by lazy { findViewById<AppCompatEditText>(R.id.editText) }
    val backButton: View by lazy { findViewById<AppCompatImageButton>(R.id.backButton) }

    override fun getViewModel() = viewModel

    override fun getEditText(): EditText = editText

    override fun getContentView(): View = backButton

    override fun getLayoutId(): Int = R.layout.activity_edit_profile_phone_auth

    override fun initIntentData() {
        super.initIntentData()
        val mcc = intent.getStringExtra("MCC")
        val phoneNumber = intent.getStringExtra("PHONE_NUMBER")
        if (mcc != null && phoneNumber != null) {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            // A number that cannot be parsed counts as invalid
            val isValid = try {
                // The number is rebuilt with a leading "+", e.g. mcc "44" and phone "7700900123"
                // give "+447700900123", so the null default region is enough for parse to find the
                // country code.
                phoneNumberUtil.isValidNumber(phoneNumberUtil.parse("+$mcc$phoneNumber", null))
            } catch (e: Exception) {
                false
            }
            if (!isValid) {
                // finish() does not stop this method, so the return keeps an invalid number out of
                // the fields.
                finish()
                return
            }
            this.mcc = mcc
            this.phoneNumber = phoneNumber
        } else {
            // With either extra missing the fields stay unassigned and the screen closes.
            finish()
        }
    }

    override fun onBind() {
        super.onBind()
        val binding = getBinding()
        binding.btnResend.setOnSingleClickListener {
            (viewModel as OtpViewModel).resendOtp(mcc, phoneNumber)
        }
        binding.btnAction.setOnSingleClickListener {
            (viewModel as OtpViewModel).verifyOtp(mcc, phoneNumber, binding.editText.text?.toString().orEmpty())
        }
        getBinding().editText.doAfterTextChanged {
            (viewModel as OtpViewModel).onOtpChanged(it?.toString().orEmpty())
        }
    }

    override fun observeFlows() {
        super.observeFlows()
        lifecycleScope.launch {
            // Runs inside the lifecycleScope coroutine, so it is cancelled when the activity is
            // destroyed.
            LifecycleCollector(this@EditProfilePhoneAuthActivity).run()
        }
    }

    override fun onProfileReady() {
        // Sets the binding's enabled flag once the base class reports the profile is ready.
        binding.setEnabled(true)
    }

    override fun handleEffect(effect: OtpEvent) {
        when (effect) {
            is OnVerifyOtpSuccess -> {
                // Only the local number is dispatched; the country code is not part of the saved
                // value.
                profileViewModel.dispatch(SaveLocalPhone(phoneNumber))
                // putExtra returns the activity's own launching intent, so the result also carries
                // the incoming "MCC" and "PHONE_NUMBER" extras.
                setResult(Activity.RESULT_OK, intent.putExtra("SUCCESS_AUTH_PHONE", true))
                finish()
            }

            else -> {

            }
        }
    }

}
