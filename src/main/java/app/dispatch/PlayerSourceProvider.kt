/*
 * Supplies one of three player resources from the music controller view model, picked by kind: a
 * new player, the stopping and freeing of the current one, or a factory for streamed HLS sources.
 * The result is untyped, so callers cast it.
 */
package app.dispatch

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.SeekParameters

internal class PlayerSourceProvider(private val viewModel: MusicControllerViewModel, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val builder = ExoPlayer.Builder(viewModel.context).build()
                with(builder) {
                    setSeekParameters(SeekParameters.EXACT)
                    // Repeat mode 0 is ExoPlayer's repeat off, so a track plays once.
                    setRepeatMode(0)
                    setPlayWhenReady(true)
                }
                builder
            }
            // Returns Unit; it stops and frees whatever getPlayer() returns.
            1 -> with(viewModel.getPlayer()) {
                stop()
                release()
            }
            else -> HlsMediaSource.Factory(DefaultHttpDataSource.Factory().apply {
                setAllowCrossProtocolRedirects(true)
                // Each stream request carries the session cookie from authLocalRepo.
                setDefaultRequestProperties(
                    mapOf(
                        Pair(
                            "Cookie",
                            viewModel.authLocalRepo.cookie
                        )
                    )
                )
                setConnectTimeoutMs(30_000)
                setReadTimeoutMs(30_000)
            })
        }
    }
}
