/*
 * Holds everything one video export needs in a single value: the manager that runs the export, the
 * effect stacks and clip playlist to render, and the cover, sound, volume, duration and aspect
 * settings that shape the output.
 */
package app.effects

import android.util.Size
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.export.data.ExportFlowManager
import com.fenriro.sdk.ve.domain.VideoRecordRange
import io.ixteto.core.data.model.Sound
import java.util.Stack

data class ExportParams(
    val exportFlowManager: ExportFlowManager,
    val visualEffects: Stack<com.fenriro.sdk.ve.effects.VisualTimedEffect>,
    val speedEffects: Stack<com.fenriro.sdk.ve.effects.SpeedTimedEffect>,
    val playlist: List<VideoRecordRange>,
    val coverFrameSize: Size,
    val sound: Sound,
    val videoDuration: Long,
    val soundVolume: Float,
    val videoVolume: Float,
    val aspectRatio: AspectRatio,
) {
    /**
     * Written by hand so the text starts with Params rather than the class name; it still lists
     * every constructor property in declaration order.
     */
    override fun toString(): String =
        "Params(exportFlowManager=$exportFlowManager, visualEffects=$visualEffects, speedEffects=$speedEffects, " +
            "playlist=$playlist, coverFrameSize=$coverFrameSize, sound=$sound, videoDuration=$videoDuration, " +
            "soundVolume=$soundVolume, videoVolume=$videoVolume, aspectRatio=$aspectRatio)"
}
