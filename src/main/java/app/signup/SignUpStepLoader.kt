package app.signup

import kotlinx.coroutines.flow.collectLatest

suspend fun loadSignUpStep(owner: SignUpNicknameFragment) {
    val viewModel = owner.getSignUpViewModel()
    // collectLatest cancels a still-running SelectionCoroutine call when a newer gender value
    // arrives.
    viewModel.genderFlow.collectLatest(SelectionCoroutine(owner))
}
