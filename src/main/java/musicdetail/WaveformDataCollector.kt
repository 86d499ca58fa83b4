/*
 * Hands every waveform list the view model publishes to the screen's waveform submission.
 */
package musicdetail

import t4.collectWith as collectItem
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity

suspend fun collectWaveformData(activity: VEMusicDetailActivity) {
    activity.getViewModel().waveformData.collectItem { items ->
        activity.submitWaveformData(items)
    }
}
