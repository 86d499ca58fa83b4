package app.privacy.jobs

import kotlinx.coroutines.CoroutineScope

/** The privacy view model's start: emits the switch's first value (private, unless a creator). */
class LinkAction(
    private val viewModel: PrivacyViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EmitCreatorFlagJob(viewModel)()
}
