/*
 * Supplies values for the music detail view model, chosen by kind. Kind 2 builds an ExoPlayer that
 * reports to the view model, and kind 4 pauses the current player. Every other kind returns a
 * waveform size in pixels, either read from a dimension resource or computed from view model
 * fields.
 */
package musicdetail

import app.display.DisplayUtils
import io.ixteto.th.R
import q9.CoroutineLauncher
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.ExoPlayer.Builder

class WaveformDimensionProvider(
    private val viewModel: MusicDetailViewModel,
    private val kind: Int
) : Function0<Any?> {

    private fun dimension(): Int? = when (kind) {
        // The waveform span is the screen width less one margin on each side; for example, 1080 px
        // with a 40 px margin gives 1000.
        0 -> DisplayUtils.displayMetrics.widthPixels - viewModel.horizontalMargin * 2

        1 -> {
            val maxHeight = viewModel.context
            val waveformMaxHeight = CoroutineLauncher.dimensionPx(R.dimen.ve_music_waveform_max_height, maxHeight)
            waveformMaxHeight
        }

        3 -> {
            val minHeight = viewModel.context
            val waveformMinHeight = CoroutineLauncher.dimensionPx(R.dimen.ve_music_waveform_min_height, minHeight)
            waveformMinHeight
        }

        5 -> {
            val gap = viewModel.context
            val waveformGap = CoroutineLauncher.dimensionPx(R.dimen.ve_music_waveform_gap, gap)
            waveformGap
        }

        6 -> {
            val maxWidthPixels = MusicDetailViewModel.getWaveformMaxWidth(viewModel)
            val startPadding = viewModel.startPadding
            // The end position is the start padding plus the widest waveform; for example, 16 +
            // 1000 gives 1016.
            startPadding + maxWidthPixels
        }

        7 -> {
            val width = viewModel.context
            val waveformWidth = CoroutineLauncher.dimensionPx(R.dimen.ve_music_waveform_width, width)
            waveformWidth
        }

        else -> {
            // Any kind not listed, including negative ones and kinds above 7, gets the horizontal
            // margin resource.
            val horizontalMargin = viewModel.context
            val waveformHorizontalMargin = CoroutineLauncher.dimensionPx(R.dimen.ve_music_waveform_horizontal_margin, horizontalMargin)
            waveformHorizontalMargin
        }
    }

    override fun invoke(): Any? = when (kind) {
        2 -> {
            val context = viewModel.context
            val playerBuilder = Builder(context)
            val playerBuilder2 = playerBuilder.build()
            playerBuilder2.addListener(viewModel)
            // EXACT makes seeks land on the requested position instead of a nearby sync point.
            val seekParameters = SeekParameters.EXACT
            playerBuilder2.setSeekParameters(seekParameters)
            // Mode 2 is REPEAT_MODE_ALL, so playback loops, and play-when-ready false keeps the
            // player from starting on its own.
            playerBuilder2.setRepeatMode(2)
            playerBuilder2.setPlayWhenReady(false)
            playerBuilder2
        }

        4 -> {
            val player = viewModel.player
            val playbackControl = player as BasePlayer
            playbackControl.pause()
            Unit
        }

        else -> dimension()
    }
}
