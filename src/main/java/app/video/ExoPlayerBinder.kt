/*
 * Builds an ExoPlayer for one video, binds it to the given player view and emits it once. When
 * isModifyVideo is set, the path is streamed over HTTP as HLS with the stored cookie attached;
 * otherwise the path is read as a local file. Whichever source is chosen, the player is then set
 * to loop, seek exactly and start per playWhenReady, and it is attached and prepared before the
 * emit. Dispatchers.Main is passed to FlowUseCase.
 */
package app.video

import android.content.Context
import com.google.android.exoplayer2.upstream.FileDataSource
import usecase.FlowUseCase
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.exoplayer2.SeekParameters

class ExoPlayerBinder(
    private val context: Context,
    private val authLocalRepo: AuthLocalRepo,
) : FlowUseCase<VideoPlayerParams, ExoPlayer>(Dispatchers.Main) {
    override suspend fun execute(collector: FlowCollector<ExoPlayer>, params: VideoPlayerParams) {
        val mediaSource = if (params.isModifyVideo) {
            // Needs authLocalRepo to be an AuthLocalRepoImpl; any other implementation makes this
            // cast throw before a player exists.
            val cookieValue = (authLocalRepo as AuthLocalRepoImpl).getCookie()
            val mediaItem = MediaItem.Builder()
                .setUri(params.path)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build()
            // Every request made through this factory, including playlist and segment fetches,
            // carries this Cookie header.
            val headers = mapOf("Cookie" to cookieValue)
            val factory = DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(headers)
                .setAllowCrossProtocolRedirects(true)
            HlsMediaSource.Factory(factory)
                .createMediaSource(mediaItem)
        } else {
            // The path is opened as a file on the device, so no headers or cookie apply here.
            val factory = FileDataSource.Factory()
            val mediaItem = MediaItem.Builder()
                .setUri(params.path)
                .build()
            ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem)
        }
        val exoPlayer = ExoPlayer.Builder(context).build()
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        exoPlayer.playWhenReady = params.playWhenReady
        (exoPlayer as ExoPlayer).setSeekParameters(SeekParameters.EXACT)
        exoPlayer.setMediaSource(mediaSource)
        params.playerView.player = exoPlayer
        // Prepare is called only after the player is attached to the view.
        params.playerView.player?.prepare()
        collector.emit(exoPlayer)
    }
}
