package app.profile.delete

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import app.session.AuthSession
import app.ui.actions.DeleteProfileAction
import app.ui.actions.ProfileAction
import app.util.requireInt
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    val authUseCase: AuthSession,
    val authLocalRepo: AuthLocalRepo,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel(0) {



    override suspend fun processIntent(action: ProfileAction) {
        when (action) {
            // Only DeleteProfileAction is handled. Every other action is ignored.
            DeleteProfileAction -> {
                // The log reads the cached profile through a cast to AuthLocalRepoImpl, and the
                // saved profile id through requireInt.
                AppLogger.logger.log("TEST_DELETE: deleteProfile in result screen!: ${(authLocalRepo as AuthLocalRepoImpl).getCachingMyProfile()}, ${savedStateHandle.get<Int>(
                    "profileId").requireInt}")
                refresh()
                // Runs in viewModelScope, so the deletion is cancelled when the view model is
                // cleared.
                viewModelScope.launch { AccountAction(this@DeleteAccountViewModel)() }
            }
            else -> Unit
        }
    }

}
