package app.signup

import app.binding.LoginFormBinding

/**
 * Suspends while it collects, so run it in its own coroutine.
 */
suspend fun AccountFragment.ReadStateCoroutine() = viewModel.stateFlow.collect {
    with(this.binding as LoginFormBinding) {
        stepValue = it
    }
}
