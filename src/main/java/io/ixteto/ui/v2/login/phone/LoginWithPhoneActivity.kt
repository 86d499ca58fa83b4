package io.ixteto.ui.v2.login.phone

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.SwitchLambda
import androidx.lifecycle.lifecycleScope
import app.actions.AuthHost
import app.binding.LoginPhoneBindingBase
import app.login.phone.CreatedStateCollector
import app.login.phone.EffectCollector
import app.login.phone.LoginPhoneViewModel
import app.login.phone.PhoneVerificationCallbacks
import app.login.phone.ResumedStateCollector
import app.login.phone.UpdateMccEvent
import app.login.phone.UpdateOtpEvent
import app.editprofile.phone.McCResultParser
import app.login.phone.UpdatePhoneNumberEvent
import app.login.phone.ViewClickHandler
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.data.repo.local.secure.SecurePreferences
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Log-in or sign-up with a phone number: the number gets a code by SMS (Firebase phone auth),
 * the code signs the user in. Its collectors and click handlers are in app.login.phone.
 */
class LoginWithPhoneActivity : AuthHost() {

    val viewModel: LoginPhoneViewModel by viewModel()

    /** The same view model, under the name the sign-in steps use. */
    val loginViewModel: LoginPhoneViewModel get() = viewModel

    /** The same view model, under the name ResendFlowCollector reads its events by. */
    val secondaryViewModel: LoginPhoneViewModel get() = viewModel

    /** Checks whether the verified number has an account (login.PhoneUserCheck). */
    val countryViewModel: login.LoginViewModel by viewModel()

    val appPreferences: SecurePreferences by inject()

    /** Firebase's answers to a code request. */
    val backHandler = PhoneVerificationCallbacks(this)

    override fun getLayoutId(): Int = R.layout.activity_login_phone

    override fun initViews() {
        viewModel.start()
        countryViewModel.start()
    }

    override fun onBindingReady(binding: androidx.databinding.ViewDataBinding) {
        val phoneBinding = binding as LoginPhoneBindingBase
        // Views by LoginPhoneBinding's slots: ivBack, btnResendOTP (titleView), the OTP mode's button
        // (confirmButton), the phone mode's button (cancelButton), tvMCC (subtitleView), etPhoneNumber
        // (secondInputView), etOTP (inputView). ViewClickHandler's kind 1 signs in with the typed code and
        // kind 2 sends the code again (the view model's branches for those events).
        phoneBinding.iconView.setOnSingleClickListener(action = ViewClickHandler(this, 0))
        phoneBinding.confirmButton.setOnSingleClickListener(action = ViewClickHandler(this, 1))
        phoneBinding.titleView.setOnSingleClickListener(action = ViewClickHandler(this, 2))
        phoneBinding.subtitleView.setOnSingleClickListener(action = ViewClickHandler(this, 3))
        phoneBinding.cancelButton.setOnSingleClickListener(action = SwitchLambda(23, this, phoneBinding))
        phoneBinding.secondInputView.doAfterTextChanged { text ->
            viewModel.sendIntent(UpdatePhoneNumberEvent(text?.toString().orEmpty()))
        }
        phoneBinding.inputView.doAfterTextChanged { text ->
            viewModel.sendIntent(UpdateOtpEvent(text?.toString().orEmpty()))
        }
    }

    override fun observeData() {
        // The screen's collectors: CREATED (LoginLaunchJobsLambda) and RESUMED (LoginSecondaryLaunchLambda).
        lifecycleScope.launch { CreatedStateCollector(this@LoginWithPhoneActivity) }
        lifecycleScope.launch { ResumedStateCollector(this@LoginWithPhoneActivity) }
        // Where the account check sends the user: the app, or sign-up (EffectCollector's navigation kind).
        lifecycleScope.launch { countryViewModel.events.collect(EffectCollector(this@LoginWithPhoneActivity, 1)) }
        // The country code (tvMCC) shows the view model's, which the picker's choice updates.
        lifecycleScope.launch { viewModel.mcc.collect { (binding as LoginPhoneBindingBase).subtitleView.text = if (it.isEmpty()) null else "+$it" } }
        supportFragmentManager.setFragmentResultListener("RESULT_MCC_JSON", this) { _, bundle ->
            McCResultParser(0, bundle)()?.let { viewModel.sendIntent(UpdateMccEvent(it.mcc)) }
        }
    }

    /** The typed number changed: the send button is enabled for a non-blank one. */
    fun onPhoneNumberChanged(phoneNumber: String) {
        (binding as LoginPhoneBindingBase).cancelButton.isEnabled = phoneNumber.isNotBlank()
    }

    /** The message of the last code request (0: none) shows under the input. */
    fun onSendOtpStateChanged(messageRes: Int) {
        (binding as LoginPhoneBindingBase).hintView.visibility = if (messageRes != 0) View.VISIBLE else View.GONE
    }

    fun onEffect(effect: Any?) = lifecycleScope.launch { EffectCollector(this@LoginWithPhoneActivity, 0).emit(effect) }

    /** Back leaves the screen. */
    fun consumeBackPress(): Boolean = true
}
