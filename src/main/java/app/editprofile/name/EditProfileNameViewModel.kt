/*
 * Turns an UpdateName command into a call to the profile-name update use case. Loading shows while
 * the flow runs, and errors go to showError. Results go to a ProfileResultEmitter that carries the
 * requested name, and onUpdatedName exposes the inherited effect stream.
 */
package app.editprofile.name

import app.profile.follow.UpdateProfileNameParams
import app.profile.follow.UpdateProfileNameUseCase
import app.profile.ProfileEditViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import q9.launch

/**
 * Name Edit ViewModel
 **/
class EditProfileNameViewModel(private val updateProfileNameUseCase: UpdateProfileNameUseCase):ProfileEditViewModel<Any, Any>() {
    val onUpdatedName get() = effect

    override suspend fun handleIntent(command: Any) {
        // Any other command is ignored.
        if(command is UpdateName) {
            val name = command.name
            launch {
                updateProfileNameUseCase.invoke(UpdateProfileNameParams(name))
                    .onStart { showLoading() }
                    .catch { showError(it) }
                    .onCompletion { hideLoading() }
                    .collect(ProfileResultEmitter(::showError, this@EditProfileNameViewModel, name))
            }
        }
    }
}
