/*
 * Sets the shared player's source to an HLS stream for the current sound's streaming URL, built
 * with the view model's lazily created factory, then prepares the player.
 */
package app.gallery.data

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource

class PrepareHlsSource(
    private val viewModel: SoundPlayerViewModel,
) {
    suspend operator fun invoke() {
        // The view model's lock keeps concurrent preparations from interleaving source setup on
        // the player.
        synchronized(viewModel.lock) {
            val builder = MediaItem.Builder()
            builder.setUri(viewModel.sound.streamingUrl)
            builder.setMimeType("application/x-mpegURL")
            val mediaItem = builder.build()
            val mediaSource = HlsMediaSource.Factory(viewModel.cookieLazy.value)
                .createMediaSource(mediaItem)
            val player = viewModel.mediaPlayer as com.google.android.exoplayer2.ExoPlayer
            player.setMediaSource(mediaSource)
            player.addListener(viewModel)
            player.setRepeatMode(2)
            player.prepare()
        }
    }
}
