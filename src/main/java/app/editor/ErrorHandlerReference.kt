package app.editor

import android.graphics.Bitmap
import com.fenriro.sdk.playback.PlaybackError
import com.fenriro.sdk.playback.PlayerState
import kotlinx.coroutines.CoroutineScope
import q9.launch

/**
 * R8 lambda group of the editor view model's player callbacks that take a value; [kind] selects
 * the body: 1 and 2 an error (a failed render or prepare), 3 a playback error, 4 the play state
 * (mirrored into the loading flag by PlayerStateJob), 5 a screenshot (handled by ScreenshotJob).
 */
class ErrorHandlerReference(private val viewModel: EditorMainViewModel, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                viewModel.handleError(Throwable((value as PlaybackError).toString()))
                viewModel.hideProgress()
            }
            4 -> viewModel.launch(PlayerStateJob(value as PlayerState, viewModel, null) as suspend CoroutineScope.() -> Unit)
            5 -> viewModel.launch(ScreenshotJob(viewModel, value as Bitmap, null) as suspend CoroutineScope.() -> Unit)
            else -> {
                viewModel.handleError(value as Throwable)
                viewModel.hideProgress()
            }
        }
    }
}
