package io.ixteto.ui.v2.editprofile.phone

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityBindingBase as EditProfilePhoneBinding
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.th.R
import io.ixteto.ui.v2.editprofile.phone.auth.EditProfilePhoneAuthActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.editprofile.phone.EditProfilePhoneViewModel
import app.editprofile.phone.ObserveMergedStateCoroutine
import app.editprofile.phone.ObserveViewModelFlowCoroutine
import app.editprofile.phone.PhoneClickListener
import app.editprofile.phone.OpenOtpScreenParams
import app.profile.ProfileActivity

/**
 * Screen for entering a new phone number and country code before an OTP is sent to verify it.
 */
class EditProfilePhoneActivity : ProfileActivity<EditProfilePhoneBinding, OpenOtpScreenParams>() {
    @get:JvmName("getTypedViewModel") // getViewModel() overrides ProfileActivity's under the JVM name getViewModel
    val viewModel: EditProfilePhoneViewModel by viewModel()


    @get:JvmName("getEditTextView") // getEditText() overrides ProfileActivity's under the JVM name getEditText
    val editText: EditText by lazy { findViewById<AppCompatEditText>(R.id.editText) }
    val backButton: View by lazy { findViewById<AppCompatImageButton>(R.id.backButton) }

    companion object {
        const val DEFAULT_VALUE = 0

        private const val REQUEST_CODE_AUTH_PHONE = 1
    }


    override fun getViewModel() = viewModel

    override fun getEditText(): EditText = editText

    override fun getContentView(): View = backButton

    override fun getLayoutId(): Int = R.layout.activity_edit_profile_phone

    override fun onBind() {
        super.onBind()
        val binding = getBinding()
        binding.editText.doAfterTextChanged {
            viewModel.onPhoneNumberChanged(binding.editText.text?.toString().orEmpty())
        }
        binding.tvMcc.setOnSingleClickListener {
            PhoneClickListener(this, 0)(it)
        }
        binding.btnAction.setOnSingleClickListener {
            viewModel.requestOtp()
        }
    }

    override fun observeFlows() {
        super.observeFlows()
        lifecycleScope.launch {
            launch { ObserveMergedStateCoroutine(this@EditProfilePhoneActivity)(this) }; ObserveViewModelFlowCoroutine(this@EditProfilePhoneActivity)(this)
        }

        // The country code picker returns its choice as a fragment result under this key.
        supportFragmentManager.setFragmentResultListener("RESULT_MCC_JSON", this) { _, bundle ->
            viewModel.onMccResult(bundle)
        }

    }

    /**
     * Closes only when the auth screen reports success; a cancelled or empty result keeps this
     * screen open so the number can be edited.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return

        if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("SUCCESS_AUTH_PHONE", false)) {
            finish()
        }
    }

    /**
     * Leaving with the number unchanged closes at once; any difference asks for confirmation. A
     * missing user counts as an empty number.
     */
    override fun showGoBackDialog() {
        val newPhoneNumber: String = getBinding().editText.text?.toString() ?: ""

        val oldPhoneNumber = profileViewModel.getUser()?.phoneNumber ?: ""

        if (newPhoneNumber != oldPhoneNumber) {
            super.showGoBackDialog()
        } else {
            finish()
        }
    }

    override fun onProfileReady() {
        binding.setVisible(true)
    }

    /**
     * Opens the OTP screen with the country code and number. The intent data is passed on so the
     * next screen sees the same data this one got.
     */
    override fun handleEffect(effect: OpenOtpScreenParams) {
        val mcc = effect.mcc
        val putExtras: Intent.() -> Unit = {
            putExtra("MCC", mcc)
            putExtra("PHONE_NUMBER", effect.phoneNumber)
        }
        val intent = Intent(this, EditProfilePhoneAuthActivity::class.java)
        intent.putExtras()
        intent.data = getIntent().data
        // The request code pairs this launch with the result checked in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_AUTH_PHONE, null)
    }

}
