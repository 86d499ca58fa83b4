/*
 * Calls logoutPure on the view model's authUseCase with a callback that does nothing.
 */
package app.settings

internal suspend fun SettingsViewModel.observeUseCase() {
    authUseCase.logoutPure {

    }
}
