package profile.introduce

import app.viewmodel.BaseViewModel
import coroutine.intent
import usecase.UpdateProfileIntroduceUseCase

/**
 * View model of the profile introduction editing screen.
 *
 * @property updateProfileIntroduceUseCase  Updates the user's profile introduction.
 */
class IntroduceViewModel(
    val updateProfileIntroduceUseCase: UpdateProfileIntroduceUseCase,
) : BaseViewModel<UpdateIntroduce>() {

    override suspend fun emit(event: UpdateIntroduce) {
        // Each UpdateIntroduce starts one save coroutine through intent.
        if (event is UpdateIntroduce) intent(IntroduceSaveCoroutine(this, event.introduce))
    }
}
