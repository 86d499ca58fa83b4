package app.creator

import android.net.Uri
import app.camera.PrivateProfileParams
import app.search.pick.OpenFeedAfterUnblocking
import app.search.pick.SearchCandidatesViewModel
import app.webview.WebViewViewModel
import io.ixteto.core.data.model.Candidate
import io.ixteto.core.data.model.Sound
import io.ixteto.ui.v2.webview.model.WebViewResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.File
import com.google.android.exoplayer2.MediaItem

// Collector shared by several flows; kind selects the handler.
internal class ResultCollector(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : FlowCollector<Any?> {
    /**
     * Each cast below fails with a ClassCastException if owner, payload or value do not match the
     * kind.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 forwards FAQ lists into the view model's channel from a new coroutine, so
            // emit returns without waiting for the channel.
            0 -> (owner as CoroutineScope).launch {
                (payload as CreatorViewModel).emitFaqsCoroutine(value as List<*>)
            }
            // Kind 1 opens the feed only when the value is true; false is ignored.
            1 -> if (value as Boolean) {
                (owner as SearchCandidatesViewModel).handleEvent(OpenFeedAfterUnblocking(payload as Candidate))
            }
            // Kind 2 suspends until the response channel accepts the response.
            2 -> (owner as WebViewViewModel).responseChannel.send(
                WebViewResponse(payload as String, value as String)
            )
            else -> {
                val params = owner as PrivateProfileParams
                // Holding the lock keeps the prepared flag and player setup together for anyone
                // else synchronizing on it.
                synchronized(params.lock) {
                    params.soundPrepared = true
                    val context = params.context
                    val id = (payload as Sound).id
                    // Background music for the sound is stored under the app's external files dir.
                    val externalFilesDir = context.applicationContext.getExternalFilesDir(null)
                    // mkdir creates only the last directory, so this needs the external files dir
                    // to exist; if it is null, the path is relative.
                    val musicDir = File(externalFilesDir, "ve-resources/musics")
                    if (!musicDir.exists()) {
                        musicDir.mkdir()
                    }
                    // For example, id 42 gives bgm_42.mp3; the file is not checked for existence
                    // here.
                    val musicFile = File(musicDir, "bgm_$id.mp3")
                    val player = params.player
                    (player as com.google.android.exoplayer2.BasePlayer).setMediaItem(MediaItem.fromUri(Uri.fromFile(musicFile)))
                    (params.player as com.google.android.exoplayer2.ExoPlayer).prepare()
                }
            }
        }
    }
}
