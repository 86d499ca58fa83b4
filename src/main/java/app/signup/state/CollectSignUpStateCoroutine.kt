/*
 * Forwards every state from the view model's stateFlow to signUpActivityCollector, wrapped so the
 * activity can launch it.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpActivity

    /**
     * collect handles each state fully before taking the next, and suspends until the scope is
     * cancelled.
     */
    suspend fun SignUpActivity.collectSignUpState(): Unit =
        viewModel.stateFlow.collect { signUpActivityCollector.emit(it) }

/** Runs [collectSignUpState] for [activity], as a coroutine of the screen. */
class CollectSignUpStateCoroutine(private val activity: SignUpActivity, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.collectSignUpState()
    }
}
