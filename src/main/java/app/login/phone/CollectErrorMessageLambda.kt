/*
 * Turns each error resource id from the view model's buttonUpdateFlow into text on the login
 * binding, and reports every non-zero id to the crash log.
 */
package app.login.phone

import app.binding.LoginPhoneBindingBase
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

typealias CollectErrorMessageLambda = suspend CoroutineScope.() -> Unit

fun LoginWithPhoneActivity.collectErrorMessage(): CollectErrorMessageLambda = {
    viewModel.buttonUpdateFlow.collectLatest { messageRes ->
        val loginBinding = binding as LoginPhoneBindingBase
        val message: String
        // 0 means no error message
        if (messageRes != 0) {
            message = getString(messageRes)
            viewModel.reportError(Exception(message))
        } else {
            message = ""
        }
        // An id of zero gives an empty string, so the previous message is cleared rather than left
        // on screen.
        loginBinding.errorMessage = message
    }
}
