package shared

import feed.AppViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The account was linked with the provider [socialName]: an intent of the app-wide view model. */
data class ProviderLinkedEvent(val socialName: String)

/**
 * Sent when the link-provider screen opens: tells the app-wide view model whether the account
 * is asked to choose a login method ([prompt]).
 */
class PromptSignUpIntent(
    private val viewModel: AppViewModel,
    val prompt: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendIntent(this)
}
