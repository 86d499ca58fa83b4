/*
 * Interprets each result of the user-existence check. A failure hides progress first. A
 * ResponseException with code "201" then becomes a UserNotFound event for the provider, and any
 * other failure goes to handleError under the provider. A success is handed to ExistingUserHandler
 * on Dispatchers.IO, and this collector is suspended until that finishes. Values of any other type
 * are ignored.
 */
package login

import io.ixteto.core.data.exception.ResponseException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

class UserExistenceCollector(
        private val viewModel: LoginViewModel, private val provider: String,
        private val identifier: String) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is BaseResult.Failure<*> -> {
                val erasedType = value.exception
                viewModel.hideProgress()
                // The provider doubles as the error method, so with "phone" a failure is reported
                // under LoginPhoneError.
                val type = provider
                // Error code 201 means the user does not exist yet.
                if (erasedType is ResponseException && erasedType.errorCode == "201") {
                    Timber.d(
                            "User nonexistent: " + erasedType.errorCode + "\t" + erasedType.errorMessage
                    )
                    viewModel.sendEvent(UserNotFound(type))
                    return
                }
                // An exception without a message logs the text "null" here.
                Timber.d("Can't check user existent: " + erasedType.message)
                viewModel.handleError(type, erasedType)
                return
            }

            is BaseResult.Success<*> -> {
                // withContext returns only after the handler block finishes, so the next flow
                // value waits until the existing user has been handled.
                withContext(Dispatchers.IO, ExistingUserHandler(value, null, viewModel, identifier) as suspend CoroutineScope.() -> Unit)
                return
            }
            else -> return
        }
    }
}
