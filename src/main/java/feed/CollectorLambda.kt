package feed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors that R8 grouped as one class switching on [kind]. 7: the camera's effect was taken
 * off (app.camera.EffectPlayerCollector); the view model cleared its effect states with the intent,
 * so the result needs nothing more.
 */
class CollectorLambda(private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> {}
        }
    }
}
