/*
 * Creates, by action code, either a CameraEventCallback (code 0) or a new ExoPlayer that seeks
 * exactly, never repeats, starts paused and reports its events to the view model.
 */
package app.camera

import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.ExoPlayer.Builder

internal class CameraPlayerFactory(
    private val viewModel: CameraViewModel,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any = when(action) {
        0 -> CameraEventCallback(viewModel)
        else -> Builder(viewModel.context).build().apply {
            setSeekParameters(SeekParameters.EXACT)
            addListener(viewModel)
            setRepeatMode(0)
            setPlayWhenReady(false)
        }
    }
}
