package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The home tab's coroutines under the names its Kotlin files call them by. The jobs themselves are
 * the decompiled suspend lambdas of this package (StartJobsCoroutine, ObserveJobsCoroutine); each
 * runs in a scope of its own, which ends when the jobs it launches end.
 */

/** The jobs of the tab's view (FlowCollectCoroutine, ObserveLiveDataCoroutine, StateCollectCoroutine). */
internal suspend fun HomeNavFragment.startJobsCoroutine() = coroutineScope {
    (StartJobsCoroutine(this@startJobsCoroutine, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** The jobs of the onboarding guide (LoadStateCoroutine, ObserveStateCoroutine). */
internal suspend fun HomeNavFragment.observeJobsCoroutine() = coroutineScope {
    (ObserveJobsCoroutine(this@observeJobsCoroutine, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** The coroutine that onViewCreated launches: the view's jobs while the tab is created. */
internal suspend fun CreatorsAction(fragment: HomeNavFragment) = fragment.startLifecycle()

/** The coroutine that onBindingReady launches when the onboarding is due: the guide's jobs. */
internal suspend fun OtherProfileCheatListener(fragment: HomeNavFragment) = fragment.createdLifecycle()
