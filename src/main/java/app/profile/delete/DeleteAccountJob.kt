/*
 * Deletes the user whose id is stored under "profileId" in the saved state, then branches on the
 * response. On success it runs ProfileCacheSaveAction with the given profileIds; on failure it
 * passes the ResponseException to ProfileErrorHandler.
 */
package app.profile.delete

import app.util.requireInt
import io.ixteto.core.data.model.doWhenAllSuccessCoroutine
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.exception.ResponseException
import io.ixteto.data.repo.auth.AuthRepositoryImpl

class DeleteAccountJob(
        deleteAccountViewModel: DeleteAccountViewModel,
        val profileIds: List<*>
        ) {

    val viewModel = deleteAccountViewModel

    suspend operator fun invoke() {
        with(viewModel) {
            // The id is read from savedStateHandle, and authRepo must be an AuthRepositoryImpl or
            // the following cast throws.
            val profileId = savedStateHandle.get<Int>("profileId").requireInt
            (authUseCase.authRepo as AuthRepositoryImpl)
                .deleteUser(profileId)
                .doWhenAllSuccessCoroutine(ProfileCacheSaveAction(this, profileIds, null) as suspend () -> Unit)
                .doWhenFailureCoroutine(ProfileErrorHandler(this, null) as suspend (ResponseException) -> Unit)
        }
    }

}
