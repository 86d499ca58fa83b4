/*
 * Bundles what an export needs into one ExportEvent: the stacks of visual and speed effects, the
 * playlist of recorded ranges, the sound with its two mixing volumes, the duration and the output
 * ratio.
 */
package export

import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import io.ixteto.core.data.model.Sound
import io.ixteto.data.model.VideoRatio
import java.util.ArrayList
import java.util.Stack

data class StartExport(
    val visualEffects: Stack<VisualTimedEffect>,
    val speedEffects: Stack<SpeedTimedEffect>,
    val playlist: ArrayList<VideoRecordRange>,
    val sound: Sound,
    val videoDuration: Long,
    val soundVolume: Float,
    val videoVolume: Float,
    val videoRatio: VideoRatio,
) : ExportEvent
