/*
 * Reacts to each new playback position. It rewrites the time label as position/current label.
 * While the position lies inside the trim range, it moves the seek bar's playhead shadow. Outside
 * the range, it sends the player back to the trim start.
 */
package app.trimming

import app.viewmodel.execute
import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity
import kotlin.jvm.internal.m_2

class SeekPositionHandler(private val receiver: VEGalleryTrimmingActivity) : suspend (Long) -> Unit {

    override suspend fun invoke(seekTime: Long) {
        val receiver = receiver
        val viewModel = receiver.getViewModel()
        val binding = receiver.getBinding()
        binding.setTotalTime("${m_2.t1(seekTime)}/${viewModel.getCurrentLabel()}")
        // Both bounds are inclusive, so a position exactly at the trim start or end still moves
        // the playhead.
        if (seekTime >= viewModel.getTrimStart() && seekTime <= viewModel.getTrimEnd().value) {
            // Move the playhead marker to the current position
            val seekBar = binding.seekBar
            val progressFraction = seekTime.toFloat() / viewModel.getMediaDuration().toFloat()
            // For example, a 10000 duration, seek 2500, width 420 and padding 10 on each side give
            // 0.25 × 400 + 10 = 110.
            val playheadX = (progressFraction * (seekBar.getWidth() - seekBar.getPaddingStart() - seekBar.getPaddingEnd())) + seekBar.getPaddingStart()
            // The shadow is centred on the playhead and is shadowInset wide; integer halving drops
            // an odd pixel.
            seekBar.getShadowRect().left = playheadX - ((seekBar.getShadowInset() / 2).toFloat())
            seekBar.getShadowRect().right = playheadX + ((seekBar.getShadowInset() / 2).toFloat())
            seekBar.invalidate()
        } else {
            viewModel.execute(SeekFractionEvent(viewModel.getTrimStart()))
        }
    }
}
