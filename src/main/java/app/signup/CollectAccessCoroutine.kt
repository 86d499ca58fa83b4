package app.signup

import app.binding.LoginFormBinding

/**
 * Enables the confirm button only while the latest access value is true.
 */
suspend fun AccountFragment.CollectAccessCoroutine() = viewModel.accessFlow.collect {
    with(this.binding as LoginFormBinding) {
        confirmButton.isEnabled = it
    }
}
