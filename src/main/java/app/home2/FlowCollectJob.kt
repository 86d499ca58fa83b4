package app.home2

import app.home.EffectCollector

class FlowCollectJob(
    private val viewer: FollowingFragment
) {

    suspend fun run() {
        // Collection lasts until effectFlow completes or the calling coroutine is cancelled.
        viewer.viewModel.effect.collect(EffectCollector(2, viewer))
    }
}
