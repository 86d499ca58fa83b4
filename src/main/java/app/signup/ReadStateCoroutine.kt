/*
 * Mirrors each nicknameProgress value into the binding's stepValue for as long as the collecting
 * coroutine runs; the class wraps that collection as a coroutine body for a launcher.
 */
package app.signup

import app.binding.LoginFormBinding

suspend fun SignUpNicknameFragment.ReadStateCoroutine() = viewModel.nicknameProgress.collect {
    with(this.binding as LoginFormBinding) {
        stepValue = it
    }
}

/** Runs [ReadStateCoroutine] for [fragment], as StartupLauncher launches it. */
class ReadStateCoroutine(private val fragment: SignUpNicknameFragment, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.ReadStateCoroutine()
    }
}
