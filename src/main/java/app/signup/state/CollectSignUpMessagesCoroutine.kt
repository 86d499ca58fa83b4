/*
 * Shows each side effect from the view model as a styled snackbar on the screen's root view, with
 * the text looked up from the effect's label resource. CollectSignUpMessagesCoroutine wraps this
 * collection so the activity can launch it as a coroutine.
 */
package app.signup.state

import io.ixteto.ui.v2.authentication.signup.SignUpActivity
import io.ixteto.th.R
import app.binding.ProgressPagerBindingBase as FragmentSignupBinding
import app.util2.CoroutineLauncher
import kotlinx.coroutines.flow.collectLatest

    /**
     * With collectLatest, a new effect cancels any handling of the previous one that is still
     * running. The dp58 dimension is already in pixels and is truncated to an Int.
     */
    suspend fun SignUpActivity.collectSignUpMessages() =
        viewModel.sideEffects.collectLatest { action ->
            CoroutineLauncher.showStyledSnackBar(
                this,
                (binding as FragmentSignupBinding).root,
                this.getString(action.label),
                this.resources.getDimension(R.dimen.dp58).toInt()
            )
        }

/** Runs [collectSignUpMessages] for [activity], as a coroutine of the screen. */
class CollectSignUpMessagesCoroutine(private val activity: SignUpActivity, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.collectSignUpMessages()
    }
}
