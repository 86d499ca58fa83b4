package app.video.metadata

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.flow.chain.ChainRunner
import app.prefs2.AuthLocalRepo
import io.ixteto.lib.model.SyncFrame
import io.ixteto.lib.model.VideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * The editor's store of the clips' sync frames: for each clip a frame job reads a frame every step
 * of its trimmed range, keeps it in memory and emits it as a [SyncFrame]. Frames are read one at a
 * time ([pendingGateA]) and emitted one at a time ([pendingGateB]). Koin builds it in the editor's
 * scope with the session's [authLocalRepo] and the [chainRunner].
 */
class VideoMetadataStore(
    private val context: Context,
    val authLocalRepo: AuthLocalRepo,
    val chainRunner: ChainRunner
) : ViewModel() {

    val pendingGateA = Mutex()
    val pendingGateB = Mutex()
    val eventFlow = MutableSharedFlow<SyncFrame>(extraBufferCapacity = 64)

    /** The running frame job of each clip. */
    val frameJobs = mutableListOf<Pair<VideoInfo, Job>>()

    /** The paths of the clips whose frames have been read. */
    val loadedSources = mutableListOf<String?>()

    /** The clips whose frames are loaded, one entry a path. */
    val metadataFlow = MutableStateFlow<List<VideoInfo>>(emptyList())

    private val frames = HashMap<Pair<String?, Long>, Bitmap>()

    /** A ratio picked for the clips while the editor is open; the trimming dialog applies it (SelectedRatioCollector). */
    val selectedRatio = kotlinx.coroutines.flow.MutableSharedFlow<io.ixteto.data.model.VideoRatio>(extraBufferCapacity = 1)

    /**
     * What the store hands the camera (its RecordEventObserver): a gallery clip to add as a segment, a sound used in
     * the music detail, the music sheet's reset. They wait for the camera, which collects them while it is resumed.
     */
    val recordChannel = Channel<Any>(Channel.BUFFERED)
    val recordEvents = recordChannel.receiveAsFlow()

    /** The range (ms) that the music sheet's trim offsets shift when it pauses. */
    var startPosition: Long = 0L
    var endPosition: Long = 0L

    /** A recorded clip's first frame by clip id, kept until the clip's frames are read (FrameActions). */
    val firstFrames = HashMap<String, Bitmap>()

    /** The camera's recording analytics, which the editor's ones go on from. */
    var analyticCamera: io.ixteto.data.model.AnalyticCamera? = null

    /** Starts reading the frames of [info], one every [stepMs] of its range, in [scope]. */
    fun launchFrameJob(scope: CoroutineScope, info: VideoInfo, stepMs: Long): Job {
        if (info.uri.path !in loadedSources) {
            loadedSources.add(info.uri.path)
            metadataFlow.value = metadataFlow.value + info
        }
        @Suppress("UNCHECKED_CAST")
        val job = scope.launch(block = ThumbnailStepLambda(stepMs, info, this, null) as suspend CoroutineScope.() -> Unit)
        frameJobs.add(info to job)
        return job
    }

    /** Reads the frame of [uri] at [positionMs], keeps it and emits it; a kept frame is reused. */
    suspend fun loadFrame(uri: Uri, positionMs: Long) {
        frames[uri.path to positionMs]?.let { emitSyncFrameJob(uri, it, positionMs); return }
        flow {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                retriever.getFrameAtTime(positionMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.let { emit(it) }
            } finally {
                retriever.release()
            }
        }.flowOn(Dispatchers.IO).collect(ThumbnailBitmapCollector(this, uri, positionMs) as kotlinx.coroutines.flow.FlowCollector<Bitmap>)
    }

    fun cacheInMemory(uri: Uri, positionMs: Long, bitmap: Bitmap) {
        frames[uri.path to positionMs] = bitmap
    }

    // The store's steps in the static form its frame job's lambdas call.
    companion object {
        @JvmStatic
        fun cacheInMemory(store: VideoMetadataStore, uri: Uri, positionMs: Long, bitmap: Bitmap) = store.cacheInMemory(uri, positionMs, bitmap)

        @JvmStatic
        fun launchFrameJob(store: VideoMetadataStore, scope: CoroutineScope, info: VideoInfo, stepMs: Long): Job = store.launchFrameJob(scope, info, stepMs)
    }
}
