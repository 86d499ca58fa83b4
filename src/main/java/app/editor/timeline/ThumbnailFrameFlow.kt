/*
 * Fills each frame slot with a thumbnail taken from the videos played back to back, at evenly
 * spaced times. The total duration is split equally across the slots. Each slot's time is mapped
 * to one video and an offset inside it. One MediaMetadataRetriever is reused and switches source
 * only when the video changes. The whole list is emitted once, and errors from opening a source or
 * grabbing a frame are reported instead of thrown.
 */
package app.editor.timeline

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import usecase.FlowUseCase
import editor.effect.list.FrameData as FrameData2
import kotlinx.coroutines.flow.FlowCollector
import app.crashlytics.CrashReporter

class ThumbnailFrameFlow(private val context: Context) :
    FlowUseCase<AdapterDataParams, List<FrameData2>>() {

    override suspend fun execute(
        collector: FlowCollector<List<FrameData2>>,
        value: AdapterDataParams
    ) {
        val context = context
        // With no videos nothing is emitted, so collectors receive no list at all.
        if (value.videoList.isNotEmpty()) {
            // This uses integer division: videos of 10000 and 5000 ms spread over 6 slots give
            // 2500 ms per slot.
            val frameDuration = value.videoList.sumOf {
                it.durationMs
            } / value.adapterData.size
            val uri = value.videoList.first().uri
            // currentUri records which source the retriever holds, so slots that fall in the first
            // video need no reload.
            var currentUri = uri

            val mediaMetadataRetriever = MediaMetadataRetriever()
            runCatching {
                mediaMetadataRetriever.setDataSource(context, uri)
            }.onFailure {
                CrashReporter.reportError("VEditorIssue", it)
            }

            try {
            collector.emit(value.adapterData.mapIndexed { index, data ->
                val time = frameDuration * index
                // find the video containing this frame and the position inside it
                val videoData: Pair<Uri?, Long?> = value.videoList.run {
                    // The durations of earlier videos are summed as this video's offset, and the
                    // first video whose end is at or after the slot time is picked. For example,
                    // time 12500 with videos of 10000 and 5000 ms maps to the second video at its
                    // startMs plus 2500.
                    forEachIndexed { index, videoInfo ->
                        var durationOffset = 0L
                        take(index).forEach {
                            durationOffset += it.durationMs
                        }
                        if (time <= videoInfo.durationMs + durationOffset) {
                            return@run videoInfo.uri to videoInfo.startMs + (time - durationOffset)
                        }
                    }
                    // This is reached only when the time lies past every video's end, and that
                    // slot keeps no bitmap.
                    null to null
                }

                val videoLink = videoData.first
                val videoTime = videoData.second

                return@mapIndexed if (videoLink != null && videoTime != null) {
                    // reload source only if we need to work with another video source
                    if (currentUri != videoLink) {
                        runCatching {
                            mediaMetadataRetriever.setDataSource(context, videoLink)
                        }.onFailure {
                            CrashReporter.reportError("VEditorIssue", it)
                        }
                        currentUri = videoLink
                    }

                    val bitmap = try {
                        // getFrameAtTime takes microseconds, so the millisecond time is multiplied
                        // by 1000.
                        mediaMetadataRetriever.getFrameAtTime(videoTime * 1_000)
                    } catch (e: Exception) {
                        CrashReporter.reportError("VEditorIssue", e)
                        null
                    }
                    data.copy(bitmap = bitmap)
                } else {
                    data.copy()
                }
            })
            } finally {
                // The finally block releases the retriever even if the emit throws or the
                // collection is cancelled.
                mediaMetadataRetriever.release()
            }
        }
    }
}
