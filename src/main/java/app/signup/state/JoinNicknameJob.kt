/*
 * Completes the nickname step. It logs join_nick_complete with the sign-up method and the token as
 * profile id, then emits the token on birthdateEvents. Last, it hands launchTask a block that
 * calls startNicknameFlow with the method.
 */
package app.signup.state

import app.analytics4.LoginEvent
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import extensions.launchTask

internal class JoinNicknameJob(
    private val sessionToken: Int,
    private val viewModel: SignUpViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(sessionToken: Int, viewModel: SignUpViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(sessionToken, viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val method = viewModel.method()
        val joinNickComplete = LoginEvent(arrayOf(0), "join_nick_complete")
        joinNickComplete.params =
            mapOf(
                "method" to method,
                "profile_id" to sessionToken,
            )
        lz.f0_2.trackEvent(joinNickComplete)
        // Tracking happens before the token is emitted and before the next block is handed off.
        viewModel.birthdateEvents.emit(sessionToken)
        val currentMethod = viewModel.method()
        viewModel.launchTask {
            viewModel.startNicknameFlow(currentMethod)
        }
    }
}
