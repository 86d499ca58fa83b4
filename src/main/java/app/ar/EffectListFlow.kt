package app.ar

import android.content.Context
import androidx.viewpager2.widget.h_2
import kotlinx.coroutines.flow.FlowCollector
import app.effects3.FenriroEffectHelper

/**
 * Emits the helper's effect name list for this context as a single value.
 */
class EffectListFlow(private val context: Context) : h_2<FenriroEffectHelper, List<String>>() {

    override suspend fun k(collector: FlowCollector<List<String>>, value: FenriroEffectHelper) {
        collector.emit(value.getEffectList(context))
    }
}
