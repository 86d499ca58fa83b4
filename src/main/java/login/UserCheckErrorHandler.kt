package login

import io.ixteto.core.data.exception.ResponseException
import timber.log.Timber

/**
 * Handles a failed user check; the error code "201" means the user does not exist.
 */
fun handleUserCheckError(viewModel: LoginViewModel, email: String, error: Throwable) {
    // Loading is hidden before branching, so both the not-found path and the generic error path
    // leave the spinner off.
    viewModel.hideLoading()
    // Only a ResponseException with code "201" counts as not found, and any other error goes to
    // the generic handler.
    if (error is ResponseException && error.errorCode == "201") {
        Timber.d("User nonexistent: ${error.errorCode}\t${error.errorMessage}")
        viewModel.sendEvent(UserNotFound(email))
        return
    }
    Timber.d("Can't check user existent: ${error.message}")
    viewModel.handleError(email, error)
}
