/*
 * Keeps the confirm button enabled exactly while the view model's accessFlow last emitted true;
 * the class wraps this collecting extension as a coroutine body for a launcher.
 */
package app.signup

import app.binding.LoginFormBinding

suspend fun SignUpNicknameFragment.CollectAccessCoroutine() = viewModel.accessFlow.collect {
    with(this.binding as LoginFormBinding) {
        confirmButton.isEnabled = it
    }
}

/** Runs [CollectAccessCoroutine] for [fragment], as StartupLauncher launches it. */
class CollectAccessCoroutine(private val fragment: SignUpNicknameFragment, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.CollectAccessCoroutine()
    }
}
