package app.camera

import app.runnable.o2_2
import com.google.android.exoplayer2.ExoPlayer.Builder

internal class CameraPlayerFactory(
    private val viewModel: CameraViewModel,
    private val action: Int
) : () -> Any {
    /**
     * Action 0 builds the event callback, and any other value builds the configured player.
     */
    override fun invoke(): Any = when(action) {
        0 -> CameraEventCallback(viewModel)
        else -> Builder(viewModel.context).a().apply {
            Z(o2_2.c)
            l.a(viewModel)
            Y(0)
            W(false)
        }
    }
}
