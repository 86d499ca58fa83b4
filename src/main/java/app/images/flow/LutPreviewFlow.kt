/*
 * Turns a LUT file path into one timed visual effect. A path with no file behind it throws,
 * otherwise the LUT drawable is built at a fixed 720 by 1280 size and emitted once.
 */
package app.images.flow

import android.util.Size
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import com.fenriro.sdk.effects.ve.VideoEffectsHelper
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase
import java.io.File

class LutPreviewFlow: FlowUseCase<String, VisualTimedEffect>() {

    override suspend fun execute(collector: FlowCollector<VisualTimedEffect>, param: String) {
        val file = File(param)
        if (!file.exists()) throw Exception("Preview effect file not found!")
        val drawable: VisualEffectDrawable = VideoEffectsHelper.createLutEffect(file.path, Size(720, 1280))
        collector.emit(VisualTimedEffect(drawable))
    }
}
