package app.settings

import androidx.lifecycle.viewModelScope
import app.flow.flowAction
import app.flow.flowSpace
import app.prefs2.AuthLocalRepo
import app.profile.follow.GetProfileUrlUseCase
import app.profile.follow.NicknameShareParams
import app.session.AuthSession
import app.settings.logout.LogOutFirebase
import app.settings.logout.LogoutClientAndRestartApp
import app.settings.logout.SettingsAction
import app.settings.logout.ShareProfile
import app.settings.logout.ShowShareUrl
import app.util2.CoroutineLauncher
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.BaseResult
import io.ixteto.domain.usecases.auth.LogoutUserUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only logout and share actions are handled, and any other action is ignored.
 */
class SettingsViewModel(
    val authUseCase: AuthSession,
    val authLocalRepo: AuthLocalRepo,
    val getProfileUrlUseCase: GetProfileUrlUseCase,
    val logoutUserUseCase: LogoutUserUseCase,
) : BaseViewModel<SettingsAction>(0) {
    /** The local auth repository, which holds the cached profile the settings screen shows. */
    val localRepo: AuthLocalRepo get() = authLocalRepo

    /** Whether the screen shows its loading indicator while a request runs. */
    val loading = MutableStateFlow(false)

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /** The screen's effects (share a link, restart after log-out). */
    val effects get() = effectFlow

    /** The view model's events (errors), which the screen shows through its host. */
    val originResult get() = uiEvents

    /** Shows a failed request to the user. */
    fun showError(error: Throwable?) {
        if (error != null) handleException(error)
    }

    override suspend fun handleAction(action: SettingsAction) {
        // Loading is shown here. onCompletion hides it after success, error or cancellation, and
        // catch swallows errors.
        // The server's answer, whichever it is, has the screen sign this device out and start the
        // app again (LogoutClientAndRestartApp).
        if (action == LogOutFirebase.INSTANCE) {
            showLoading()

            CoroutineLauncher.launchInScopeFirst(this) {
                logoutUserUseCase(Unit)
                    .onStart { }
                    .catch { }
                    .onCompletion { hideLoading() }
                    .collect { sendEffect(LogoutClientAndRestartApp.INSTANCE) }
            }

        } else if (action == ShareProfile.INSTANCE) {

            // Sharing does nothing when no profile is cached.
            authLocalRepo.cachingMyProfile?.let { profile ->
                val nickname = profile.nickname
                val id = profile.id

                // flowSpace shows loading around the URL request and routes errors to showError.
                viewModelScope.launch {
                    getProfileUrlUseCase(
                        NicknameShareParams(
                            nickname,
                            id
                        )
                    ).flowSpace(
                        startSideEffect = this@SettingsViewModel::showLoading,
                        endSideEffect = this@SettingsViewModel::hideLoading,
                        renderError = this@SettingsViewModel::showError
                    ).flowAction {
                        if (it is BaseResult.Success) sendEffect(ShowShareUrl(it.data))
                    }
                }

            }
        }
    }
}
