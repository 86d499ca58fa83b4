package app.home

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The home tab's jobs in the form its Java launchers build them (StartJobsCoroutine, ObserveJobsCoroutine):
// each runs the tab's suspend function of the same name; R8's continuation is not needed.

/** The view model's effects ([flowCollect]). */
class FlowCollectCoroutine(private val owner: HomeNavFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.flowCollect()
}

/** The onboarding guide's points ([loadState]). */
class LoadStateCoroutine(private val owner: HomeNavFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.loadState()
}

/** The onboarding guide's visibility ([observeState]). */
class ObserveStateCoroutine(private val owner: HomeNavFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.observeState()
}

/** The start's state: the home screen goes in once the start has left Loading ([stateCollect]). */
class StateCollectCoroutine(private val owner: HomeNavFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.stateCollect()
}
