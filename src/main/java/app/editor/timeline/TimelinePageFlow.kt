/*
 * Splits a timeline strip into empty frame slots sized for 9:16 thumbnails, ready for
 * ThumbnailFrameFlow. The strip is the display width minus the margin on both sides. It is filled
 * with full-width frames plus, when the width does not divide evenly, one narrower last frame that
 * holds the remainder.
 */
package app.editor.timeline

import android.content.Context
import usecase.FlowUseCase
import app.display.DisplayUtils
import editor.effect.list.FrameData as FrameData2
import io.ixteto.th.R
import kotlinx.coroutines.flow.FlowCollector
import util.dimensionPixelSize

class TimelinePageFlow(private val context: Context) : FlowUseCase<Unit, List<FrameData2>>() {

    private val timelineWidth by lazy {
        DisplayUtils.displayMetrics.widthPixels - dimensionPixelSize(
            R.dimen.ve_editor_effect_timeline_margin,
            context
        ) * 2
    }

    private val frameHeight by lazy {
        dimensionPixelSize(R.dimen.ve_editor_effect_frame_height, context)
    }

    /**
     * This uses integer division, so a height of 160 gives a width of 90.
     */
    private val frameWidth by lazy { frameHeight * 9 / 16 }

    override suspend fun execute(collector: FlowCollector<List<FrameData2>>, value: Unit) {
        val pagesCount: Int
        // For example, a strip 1000 wide with frames 90 wide gives 12 slots, and the last slot is
        // 10 pixels wide.
        val lastFrameWidth = if (timelineWidth % frameWidth == 0) {
            pagesCount = timelineWidth / frameWidth
            frameWidth
        } else {
            pagesCount = timelineWidth / frameWidth + 1
            timelineWidth % frameWidth
        }

        collector.emit(List(pagesCount) {
            FrameData2(
                id = it.toString(),
                width = if (it != pagesCount - 1) frameWidth else lastFrameWidth,
                bitmap = null
            )
        })
    }
}
