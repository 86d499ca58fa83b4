package app.signup

import kotlinx.coroutines.flow.collectLatest

suspend fun loadSignUpStep(owner: SignUpNicknameFragment) {
    val viewModel = owner.getSignUpViewModel()
    // collectLatest cancels a still-running SelectionCoroutine call when a newer gender value
    // arrives.
    viewModel.genderFlow.collectLatest(SelectionCoroutine(owner))
}

/** Runs [loadSignUpStep] for [fragment]: the accepted terms show on their check boxes. */
class ObserveSignupCoroutine(private val fragment: SignUpNicknameFragment, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadSignUpStep(fragment)
}
