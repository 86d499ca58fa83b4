package app.ui.tasks

import app.profile3.PersonalProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * DeferredUiTask 5's step: once the personal profile shows the tab that a page index event asked
 * for, the event is cleared (null), so the profile's collectors (which skip nulls) don't act on it again.
 */
class PageIndexResetCoroutine(
    private val viewModel: PersonalProfileViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clearPageIndex()
    }
}
