/*
 * Turns one media Uri into a slideshow video. The output is named by MediaFileNameHelper and
 * placed in the public Documents directory. SlideShowTask renders it on the IO dispatcher, and
 * then the destination Uri is emitted to the collector. The emit comes after withContext returns,
 * so a collector only receives the Uri once makeVideo has returned.
 */
package app.slideshow

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Size

import androidx.core.net.toUri
import usecase.FlowUseCase

import com.fenriro.sdk.core.CoroutineDispatcherProvider
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.ve.slideshow.SlideShowSource
import com.fenriro.sdk.ve.slideshow.SlideShowTask

import kotlinx.coroutines.withContext

import java.io.File

class ExportUriFlow(
    private val context: Context,
    private val mediaFileNameHelper: MediaFileNameHelper
) : FlowUseCase<Uri, Uri>() {

    override suspend fun execute(collector: kotlinx.coroutines.flow.FlowCollector<Uri>, value: Uri) = collectUri(collector, value)

    /** The export, under the name its suspended state (UriResolveContinuation) resumes it by. */
    suspend fun collectUri(collector: kotlinx.coroutines.flow.FlowCollector<Uri>, value: Uri) {
        // Size takes width then height, so the output is always portrait at 720 by 1280 pixels,
        // whatever the input's size.
        val exportResolution = Size(720, 1280)
        val fileName = mediaFileNameHelper.generateExportName()
        // mkdirs creates the Documents directory if it is absent; its boolean result is not
        // checked.
        val destSlideshowUri = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .also { it.mkdirs() }.toUri().buildUpon().appendPath(fileName).build()

        val destFile = File(destSlideshowUri.path ?: throw Throwable("destSlideshowUri path is null"))

        withContext(CoroutineDispatcherProvider.IO) {
            val slideList = listOf(value)
            val slideShowSourceList = slideList.map { SlideShowSource.File(it, 3000) }
            val frameTask = SlideShowTask.Params.create(
                context,
                exportResolution,
                destFile,
                slideShowSourceList
            )

            SlideShowTask.makeVideo(frameTask)
        }
        collector.emit(destSlideshowUri)
    }
}
