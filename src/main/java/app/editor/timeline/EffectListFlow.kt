package app.editor.timeline

import android.content.Context
import androidx.viewpager2.widget.h_2
import com.fenriro.sdk.effects.ve.VideoEffectsHelper
import editor.effect.list.EffectData
import kotlinx.coroutines.flow.FlowCollector

class EffectListFlow(private val context: Context) : h_2<Unit, List<EffectData>>() {

    override suspend fun k(collector: FlowCollector<List<EffectData>>, value: Unit) {
        // Each effect's id is its position in the returned list, so ids stay stable only while
        // that list keeps the same order.
        collector.emit(VideoEffectsHelper.takeAvailableFxEffects(context).mapIndexed { index, fx ->
            EffectData(
                id = index.toString(),
                icon = fx.iconRes,
                name = fx.id
            )
        })
    }
}
