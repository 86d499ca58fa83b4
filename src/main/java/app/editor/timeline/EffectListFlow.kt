/*
 * Emits the effects that VideoEffectsHelper reports as available, once per execution, as a list of
 * EffectData items.
 */
package app.editor.timeline

import android.content.Context
import usecase.FlowUseCase
import com.fenriro.sdk.effects.ve.VideoEffectsHelper
import editor.effect.list.EffectData
import kotlinx.coroutines.flow.FlowCollector

class EffectListFlow(private val context: Context) : FlowUseCase<Unit, List<EffectData>>() {

    override suspend fun execute(collector: FlowCollector<List<EffectData>>, value: Unit) {
        // Each item's id is its position in this list, so ids are unique only within one emission;
        // the effect's own id becomes the display name.
        collector.emit(VideoEffectsHelper.takeAvailableFxEffects(context).mapIndexed { index, fx ->
            EffectData(
                id = index.toString(),
                icon = fx.iconRes,
                name = fx.id
            )
        })
    }
}
