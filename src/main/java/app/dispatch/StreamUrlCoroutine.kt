/*
 * Makes a sound current and starts preparing its HLS stream on the view model's player, with the
 * view model as the player's listener.
 */
package app.dispatch

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.util.MimeTypes
import io.ixteto.core.data.model.Sound

internal suspend fun streamUrlCoroutine(viewModel: MusicControllerViewModel, sound: Sound) {
    viewModel.currentSound = sound
    // cacheLazy must hold an HlsMediaSource.Factory or the cast throws. The M3U8 MIME type marks
    // the URL as an HLS playlist.
    val hlsHSource =
        (viewModel.cacheLazy.value as HlsMediaSource.Factory)
            .createMediaSource(
                MediaItem.Builder().run {
                    setUri(sound.streamingUrl)
                    setMimeType(MimeTypes.APPLICATION_M3U8)
                    build()
                }
            )
    viewModel.getPlayer().run {
        setMediaSource(hlsHSource)
        addListener(viewModel)
        prepare()
    }
}
