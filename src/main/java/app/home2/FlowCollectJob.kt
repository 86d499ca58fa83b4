package app.home2

import app.home.EffectCollector

class FlowCollectJob(
    private val viewer: FollowingFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the following tab's observers launch (StartObserversCoroutine); R8's continuation is not needed. */
    constructor(viewer: FollowingFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewer)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Collection lasts until effectFlow completes or the calling coroutine is cancelled.
        viewer.viewModel.effect.collect(EffectCollector(2, viewer))
    }
}
