/*
 * Builds a VideoInfo for the media being trimmed, loads one thumbnail for it and emits a
 * TrimmedVideoEvent through the view model. Every input comes from the view model, and onInit is
 * called before any of them is read. The URI is the media URI for a video and the slideshow URI
 * otherwise. With no URI, nothing is emitted and loading is simply finished. If the work inside
 * the try fails, it is reported through handleError.
 */
package app.trimming

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.fenriro.sdk.core.domain.VideoSourceType
import io.ixteto.data.model.VideoRatio
import io.ixteto.lib.model.VideoInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class LoadVideoInfoContinuation(private val viewModel: VideoPlayerViewModel) {
    
    suspend operator fun invoke(scope: CoroutineScope) {
        val model = viewModel
        model.onInit()
        val results = ArrayList<Pair<Long, Bitmap?>>()
        // The current time in milliseconds serves as the id, so two loads started in the same
        // millisecond get the same id.
        val id = System.currentTimeMillis().toString()
        val trimEnd = model.trimEndState
        val trimEndValue = trimEnd.value as Number
        // Trimmed length is end minus start; for example, start 2000 and end 7000 give 5000 ms.
        val trimmedDuration = trimEndValue.toLong() - model.getTrimStart()
        val mediaDuration = model.getMediaDuration()
        val uri: Uri? = if (model.isVideo()) model.getMediaUri() else model.slideshowUri
        val videoInfo: VideoInfo?
        if (uri == null) {
            videoInfo = null
        } else {
            val sourceType = (if (model.isVideo()) VideoSourceType.GALLERY else VideoSourceType.SLIDESHOW).name
             val trimStart = model.getTrimStart()
             val trimEndNumber = trimEnd.value as Number
             val trimEndMs = trimEndNumber.toLong()
             val rotation = model.rotationGenerator
             videoInfo = VideoInfo(id, trimmedDuration, mediaDuration, uri, sourceType, trimStart, trimEndMs, rotation, 832)
        }

        if (videoInfo == null) {
            model.finishLoading()
        } else {
            try {
                val bitmap: Bitmap?
                if (model.isVideo()) {
                    val context: Context = model.context
                    val videoUri = videoInfo.uri
                    val source = ChainStep(context, videoUri)
                    bitmap = model.loadThumbnail(source, 0L, true)
                } else {
                    // Falls back to a generated bitmap when no slideshow thumbnail is available
                    bitmap = model.loadSlideshowThumbnail() ?: model.fallbackBitmapProvider.get()
                }
                // The list only ever holds this single pair, keyed by 0.
                results.add(Pair(0L, bitmap))
                val ratio: VideoRatio = model.videoRatio
                val mediaType = if (model.isVideo()) "video" else "photo"
                val duration = model.getMediaDuration()
                model.emitEvent(TrimmedVideoEvent(videoInfo, results, ratio, mediaType, duration))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                model.handleError(e)
            }
            // Runs after either a successful emit or a handled error.
            model.finishLoading()
        }
    }
}
