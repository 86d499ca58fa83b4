/*
 * Turns values from a login flow into Firebase and Android actions on the phone login screen.
 * Phone effects start or repeat Firebase phone verification with the activity's callbacks, or log
 * analytics and start the account check. Account actions open sign-up, open the main screen or
 * show a dialog. Errors thrown while verification is being started are caught here and passed to
 * the login view model, so emit does not rethrow them.
 */
package app.login.phone

import android.content.Intent
import android.os.Bundle
import app.ui.dialog.DialogHelper
import app.util2.CoroutineLauncher
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import io.ixteto.ui.v2.authentication.signup.SignUpActivity
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import login.CreateAccount
import login.ExistingAccount
import login.AccountAction
import login.PhoneUserCheck
import androidx.lifecycle.SwitchLambda
import login.ShowAccountDisabledPopup

/**
 * With kind 0, each value is cast to PhoneLoginEffect, otherwise to AccountAction. A value of
 * any other type throws ClassCastException.
 */
class EffectCollector(private val activity: LoginWithPhoneActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val effect = value as PhoneLoginEffect
                if (effect is AuthenticatePhoneNumber) {
                    val mcc = effect.mcc
                    val phone = effect.phone
                    try {
                        // The parts are joined unchanged after a plus sign: mcc 66 and phone
                        // 812345678 give +66812345678.
                        val phoneNumber = "+$mcc$phone"
                        val options = PhoneAuthOptions.newBuilder(Firebase.auth)
                            .setPhoneNumber(phoneNumber)
                            .setTimeout(0, TimeUnit.SECONDS)
                            .setActivity(activity)
                            .setCallbacks(activity.backHandler)
                            .build()
                        // Verification runs asynchronously, and its outcome arrives later through
                        // activity.backHandler rather than as a return value.
                        PhoneAuthProvider.verifyPhoneNumber(options)
                    } catch (e: Exception) {
                        // An exception while building the options or starting verification calls
                        // load() and then reports the error through the view model.
                        activity.loginViewModel.load()
                        activity.loginViewModel.handleException(e)
                    }
                } else if (effect is PhoneCodeSentEffect) {
                    activity.analytics().logMethod("phone")
                    // Once a code has been sent, countryViewModel is asked to check the phone
                    // user.
                    activity.countryViewModel.sendIntent(PhoneUserCheck())
                } else if (effect is ResendOtp) {
                    val mcc = effect.mcc
                    val phone = effect.phone
                    val token = effect.token
                    // refresh() runs before the resend attempt, and the catch below calls load()
                    // if that attempt throws.
                    activity.loginViewModel.refresh()
                    try {
                        val phoneNumber = "+$mcc$phone"
                        // This is the same request as a first attempt, plus the force-resending
                        // token taken from the effect.
                        val options = PhoneAuthOptions.newBuilder(Firebase.auth)
                            .setPhoneNumber(phoneNumber)
                            .setTimeout(0, TimeUnit.SECONDS)
                            .setActivity(activity)
                            .setCallbacks(activity.backHandler)
                            .setForceResendingToken(token)
                            .build()
                        PhoneAuthProvider.verifyPhoneNumber(options)
                    } catch (e: Exception) {
                        activity.loginViewModel.load()
                        activity.loginViewModel.handleException(e)
                    }
                } else if (effect == CloseScreenEffect) {
                    DialogHelper.showOkDialog(activity)
                }
            }
            else -> {
                val effect = value as AccountAction
                if (effect is CreateAccount) {
                    val intent = Intent(activity, SignUpActivity::class.java).apply {
                        // SwitchLambda acts on the intent first, and data is assigned afterwards,
                        // so sign-up always gets this activity's incoming intent data.
                        SwitchLambda(24, effect, activity).invoke(this)
                        data = activity.intent.data
                    }
                    // A negative request code delivers no result, and finish() then closes this
                    // screen.
                    activity.startActivityForResult(intent, -1, null)
                    activity.finish()
                } else if (effect is ExistingAccount) {
                    val bundle = Bundle()
                    // The deep_link extra is copied across as it is, and it may be null.
                    bundle.putString("deep_link", activity.intent.getStringExtra("deep_link"))
                    CoroutineLauncher.startMainActivity(activity, bundle)
                } else if (effect == ShowAccountDisabledPopup.INSTANCE) {
                    DialogHelper.showOkDialog(activity)
                }
            }
        }
    }
}
