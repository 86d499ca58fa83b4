package zh

import android.content.Context
import android.net.Uri
import android.util.Size
import com.fenriro.sdk.ve.slideshow.SlideShowSource
import com.fenriro.sdk.ve.slideshow.SlideShowTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import java.io.File

/**
 * The video SDK's media editor that the gallery trimming view model holds: it renders a picked
 * [picture] for a given length into [output] (the SDK's slideshow task with one slide), and a
 * render still running stops when the editor is released (the view model is cleared).
 */
class MediaEditor(private val context: Context, private val picture: Uri, private val output: File) {

    private var job: Job? = null

    /** The clip of [durationMs]; a video ([fromVideo]) needs no render and is its own clip. */
    suspend fun process(durationMs: Long, fromVideo: Boolean): Uri {
        if (fromVideo) return picture
        coroutineScope {
            job = coroutineContext[Job]
            SlideShowTask.makeVideo(
                SlideShowTask.Params.create(context, Size(720, 1280), output, listOf(SlideShowSource.File(picture, durationMs)))
            )
        }
        job = null
        return Uri.fromFile(output)
    }

    fun release() {
        job?.cancel()
        job = null
    }
}
