package profile.introduce

import app.profile.ProfileEditViewModel
import q9.launch as intent
import app.profile.follow.UpdateUserIntroduceUseCase as UpdateProfileIntroduceUseCase

/**
 * View model of the profile introduction editing screen.
 *
 * @property updateProfileIntroduceUseCase  Updates the user's profile introduction.
 */
class IntroduceViewModel(
    val updateProfileIntroduceUseCase: UpdateProfileIntroduceUseCase,
) : ProfileEditViewModel<UpdateIntroduce, OnUpdatedIntroduce>() {

    override suspend fun emit(event: UpdateIntroduce) {
        // Each UpdateIntroduce starts one save coroutine through intent.
        if (event is UpdateIntroduce) intent(IntroduceSaveCoroutine(this, event.introduce))
    }
}
