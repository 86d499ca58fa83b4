/*
 * Forwards each start position the view model publishes to the screen's start-position update.
 */
package musicdetail

import t4.collectWith as collectItem
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity

suspend fun collectDuration(activity: VEMusicDetailActivity) {
    activity.getViewModel().startPosition.collectItem { position ->
        activity.updateStartPosition(position)
    }
}
