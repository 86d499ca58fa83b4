package app.events

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The pick detail pages' collectors in the form their Java launchers (LaunchPrimaryLambda,
 * LaunchAllLambda) start them: the page and an unused continuation; each runs its collect function.
 */

class DetailStateObserver(private val owner: ValbeTorFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DetailStateObserver(owner)
}

class XStateCollector(private val guide: PickGuideFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = XStateCollector(guide)
}

class VStateCollector(private val guide: PickGuideFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = VStateCollector(guide)
}

class YStateCollector(private val guide: PickGuideFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = YStateCollector(guide)
}
