package app.ar

import android.content.Context
import androidx.viewpager2.widget.h_2
import app.effects3.Effect
import kotlinx.coroutines.flow.FlowCollector
import app.effects3.FenriroEffectHelper

/**
 * Emits the helper's beauty effect for this context as a single value (the camera's beauty apply).
 */
class EffectListFlow(private val context: Context) : h_2<FenriroEffectHelper, Effect>() {

    override suspend fun k(collector: FlowCollector<Effect>, value: FenriroEffectHelper) {
        collector.emit(value.loadBeautyEffect(context))
    }
}
