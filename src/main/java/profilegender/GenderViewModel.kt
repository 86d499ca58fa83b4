/*
 * View model for editing a profile's gender. Each UpdateGender's gender goes to a
 * GenderSaveCollector inside launch, which calls updateProfileGenderUseCase and reports through
 * this view model's loading hooks.
 */
package profilegender

import app.profile.ProfileEditViewModel
import q9.launch
import app.profile.follow.UpdateUserGenderUseCase as UpdateProfileGenderUseCase

class GenderViewModel(
    val updateProfileGenderUseCase: UpdateProfileGenderUseCase
) : ProfileEditViewModel<UpdateGender, OnUpdatedGender>() {

    override suspend fun handleIntent(data: UpdateGender) {
        if (data is UpdateGender) {
            val gender: String = data.gender
            launch { GenderSaveCollector(this@GenderViewModel, gender).run() }
        }
    }

}
