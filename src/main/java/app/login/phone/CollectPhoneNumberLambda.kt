/*
 * Forwards each phone number value to onPhoneNumberChanged, starting with the current value
 * because phoneNumber is a StateFlow.
 */
package app.login.phone

import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

typealias CollectPhoneNumberLambda = suspend CoroutineScope.() -> Unit

fun LoginWithPhoneActivity.collectPhoneNumber(): CollectPhoneNumberLambda = {
    viewModel.phoneNumber.collectLatest { phoneNumber ->
        onPhoneNumberChanged(phoneNumber)
    }
}
