package app.home2

import feed.AppViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The home screen's (HomeFragment2's) resumed jobs under the names its collectors launch them by.

/** The resumed block (HomeLifecycleCollector): StartLoadingCoroutine's jobs. */
internal class ResumedStateCollector(private val fragment: HomeFragment2) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope) = (StartLoadingCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(scope)
}

/** The home view model's effects go to the screen (observeEvents). */
class CollectEventsLambda(private val fragment: HomeFragment2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeEvents()
}

/** The home screen's "main view model", as the other main tabs read it (the app view model, the activity's). */
internal fun HomeFragment2.mainViewModel(): AppViewModel = appViewModel

/** Whether the bottom bar's search tab shows its "new" mark, as the home screen's bar collects it (as the search tab's does). */
internal val AppViewModel.playerStateFlow
    get() = showSearchNewLabel
