package profilegender

import app.viewmodel.BaseViewModel
import coroutine.launch
import usecase.UpdateProfileGenderUseCase

class GenderViewModel(
    val updateProfileGenderUseCase: UpdateProfileGenderUseCase
) : BaseViewModel<UpdateGender>(0) {

    override suspend fun handleIntent(data: UpdateGender) {
        // Each intent starts its own save, so repeated taps can run overlapping updates.
        if (data is UpdateGender) {
            val gender: String = data.gender
            launch { GenderSaveCollector(this@GenderViewModel, gender).run() }
        }
    }

}
