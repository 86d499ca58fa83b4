package app.sound

import android.content.Context
import android.net.Uri
import android.os.ParcelUuid
import app.inbox2.PlaybackMusicEffect
import com.fenriro.sdk.core.effects.FadeEffect
import io.ixteto.core.data.model.Sound
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sound.WaveformRequest
import usecase.FlowUseCase

/**
 * Makes the music effect that plays a sound in the editor: the sound's local copy (bgm_<id>.mp3 in
 * the app's ve-resources/musics folder, where the music detail screen copies it), from the sound's
 * trim start to its trim end, at the request's volume.
 */
class MusicEffectsCreator(private val context: Context) : FlowUseCase<WaveformRequest, PlaybackMusicEffect>() {

    override suspend fun FlowCollector<PlaybackMusicEffect>.z(params: WaveformRequest) {
        emit(create(params.sound, params.volume))
    }

    /** The effect for [sound] at its own volume. */
    operator fun invoke(sound: Sound): Flow<PlaybackMusicEffect> = invoke(WaveformRequest(sound, 1f))

    fun create(sound: Sound, volume: Float): PlaybackMusicEffect {
        val folder = File(context.applicationContext.getExternalFilesDir(null), "ve-resources/musics")
        val uri = Uri.fromFile(File(folder, "bgm_${sound.id}.mp3"))
        val durationMs = (sound.trimOut - sound.trimIn).coerceAtLeast(0L)
        return PlaybackMusicEffect(
            uuid = ParcelUuid(UUID.randomUUID()),
            sourceUri = uri,
            startOnTimelineMs = 0L,
            startOnSourceMs = sound.trimIn,
            effectDurationMs = durationMs,
            normalSpeedEffectDurationMs = durationMs,
            volume = volume,
            playUri = uri,
            equalizerEffect = null,
            fadeEffect = FadeEffect.EMPTY,
        )
    }
}
