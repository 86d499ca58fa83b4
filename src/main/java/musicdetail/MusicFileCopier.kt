/*
 * Points the view model's player at the local file bgm_<id>.mp3 in ve-resources/musics under the
 * app's external files folder, setting mediaUri even when the file is missing. If the file exists,
 * the player gets a media item built from the sound's trimIn and is prepared, then DurationLambda
 * is launched with DispatchLambda run on its completion. If it is missing, MUSIC_FILE_NOT_FOUND is
 * reported.
 */
package musicdetail

import android.content.Context
import android.net.Uri
import app.dispatch.DispatchLambda
import app.viewmodel.showLoading
import io.ixteto.base.error.ErrorDescription
import java.io.File
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlayer

class MusicFileCopier(private val viewModel: MusicDetailViewModel) {
    suspend fun run() {
        viewModel.showLoading()

        val context: Context = viewModel.context
        val songId = viewModel.sound.id
        val destinationPath = "ve-resources/musics"
        val dest = File(context.applicationContext.getExternalFilesDir(null), destinationPath)
        // mkdirs creates the music folder together with any missing parent folders.
        if (!dest.exists()) {
            dest.mkdirs()
        }
        val dest2 = File(dest, "bgm_${songId}.mp3")

        viewModel.apply {
            mediaUri = Uri.fromFile(dest2)
            when {
                dest2.exists() -> {
                    // Holding lock keeps setMediaItem and prepare from interleaving with any other
                    // code that synchronizes on the same lock.
                    synchronized(lock) {
                        (player as BasePlayer).setMediaItem(buildMediaItem(sound.trimIn))
                        (player as ExoPlayer).prepare()
                    }
                    viewModel.launchJob(DurationLambda(this, null))
                        .invokeOnCompletion(DispatchLambda(this, 1))
                }
                else -> {
                    viewModel.handleError(ErrorDescription.MUSIC_FILE_NOT_FOUND)
                }
            }
        }
    }
}
