/*
 * Collects the user info flow to its end, dropping every emitted value and any exception it
 * throws.
 */
package app.notification3

import app.profile.follow.ProfileRepositorySingleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class LoadUserInfoRoutine(private val viewModel: SplashViewModel) {
    suspend operator fun invoke() {

        viewModel.getUserInfoUseCase(ProfileRepositorySingleton).onStart { }.catch { }.collect { }
    }
}
