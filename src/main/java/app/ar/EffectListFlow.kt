package app.ar

import android.content.Context
import usecase.FlowUseCase
import app.effects3.Effect
import kotlinx.coroutines.flow.FlowCollector
import app.effects3.FenriroEffectHelper

/**
 * Emits the helper's beauty effect for this context as a single value (the camera's beauty apply).
 */
class EffectListFlow(private val context: Context) : FlowUseCase<FenriroEffectHelper, Effect>() {

    override suspend fun execute(collector: FlowCollector<Effect>, value: FenriroEffectHelper) {
        collector.emit(value.loadBeautyEffect(context))
    }
}
