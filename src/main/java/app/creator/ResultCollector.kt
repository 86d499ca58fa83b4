/*
 * Routes values from several flows to their owners, with kind choosing how owner, payload and
 * value are cast; a cast that doesn't match throws ClassCastException.
 */
package app.creator

import android.net.Uri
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
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Launching lets emit return at once, even while the FAQ channel is full.
            0 -> (owner as CoroutineScope).launch {
                (payload as CreatorViewModel).emitFaqsCoroutine(value as List<*>)
            }
            // Only true opens the feed for the payload candidate; false does nothing.
            1 -> if (value as Boolean) {
                (owner as SearchCandidatesViewModel).handleEvent(OpenFeedAfterUnblocking(payload as Candidate))
            }
            // Pairs payload and value as strings in one response; send waits if the channel has no
            // room.
            2 -> (owner as WebViewViewModel).responseChannel.send(
                WebViewResponse(payload as String, value as String)
            )
            // Other kinds (a sound preview's player set-up) have no caller.
            else -> {}
        }
    }
}
