/*
 * Returns an object chosen by mode for one view model: a PlayerEventListener for 3, a
 * DeleteFollowParams for 4, and otherwise a pixel size from computeSize.
 */
package screen

import app.display.DisplayUtils
import io.ixteto.th.R
import app.util2.dimenToPixels

class SizeProvider(
    private val viewModel: VideoPreviewViewModel,
    private val mode: Int
) : Function0<Any?> {

    fun computeSize() = when (mode) {
        0 -> dimenToPixels(R.dimen.upload_select_thumbnail_height, viewModel.context)
        // Mode 1 gives a 16:9 height from the video width, e.g. 720 becomes 720 * 9 / 16 = 405;
        // any mode outside 0 to 2 gives the display width minus the horizontal padding on both
        // sides.
        1 -> ((viewModel.videoWidthFlow.value as Int) * 9) / 16
        2 -> dimenToPixels(R.dimen.dp28, viewModel.context)
        else -> DisplayUtils.displayMetrics.widthPixels -
                (viewModel.horizontalPaddingFlow.value as Int) * 2
    }

    override fun invoke(): Any? = when (mode) {
        0, 1, 2 -> computeSize()
        3 -> PlayerEventListener(viewModel)
        4 -> DeleteFollowParams(viewModel)
        else -> computeSize()
    }
}
