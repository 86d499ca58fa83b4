/*
 * Holds the state of the account deletion screen: a loading flag, a stream of errors, and the
 * intent handling that starts deletion. A DeleteProfileAction refreshes and then launches
 * AccountAction, while DeleteResultHandler reports failures back through clearLoading and
 * showError.
 */
package app.profile.delete

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import app.session.AuthSession
import app.ui.actions.DeleteProfileAction
import app.ui.actions.ProfileAction
import app.util.requireInt
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.exception.ResponseException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    val authUseCase: AuthSession,
    @JvmField
    val authLocalRepo: AuthLocalRepo,
    @JvmField
    val savedStateHandle: SavedStateHandle
) : BaseViewModel<ProfileAction>(0) {

    /** True while the deletion runs. */
    val loading = MutableStateFlow(false)

    /** The failures to show, one at a time. */
    val errors = MutableSharedFlow<ResponseException>(extraBufferCapacity = 1)

    /**
     * DeleteResultHandler calls this on failure so the screen stops showing progress.
     */
    fun clearLoading() {
        loading.value = false
    }

    fun showError(error: ResponseException) {
        // With no replay, an error emitted while nobody collects is lost. If a collector has not
        // yet taken the previous error, the single buffer slot is full, so tryEmit returns false
        // and this error is dropped.
        errors.tryEmit(error)
    }



    /**
     * Only DeleteProfileAction does anything; every other ProfileAction is ignored.
     */
    override suspend fun processIntent(action: ProfileAction) {
        when (action) {
            is DeleteProfileAction -> {
                Timber.d("TEST_DELETE: deleteProfile in result screen!: ${(authLocalRepo as AuthLocalRepoImpl).getCachingMyProfile()}, ${savedStateHandle.get<Int>(
                    "profileId").requireInt}")
                refresh()
                // Launched after refresh on viewModelScope, so the work is cancelled if the view
                // model is cleared.
                viewModelScope.launch { AccountAction(this@DeleteAccountViewModel)() }
            }
            else -> Unit
        }
    }

}
