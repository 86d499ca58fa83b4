/*
 * Gathers everything PlayerPrepareTask applies to a player: where it draws, how it scales, its
 * audio and timed effects, its frame size and its volume.
 */
package app.playback

import android.util.Size
import android.view.SurfaceHolder
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.ve.effects.TypedTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect

data class PlayerSetup(
    val player: VideoPlayer,
    val holder: SurfaceHolder,
    val scaleType: PlayerScaleType,
    val musicEffects: List<MusicEffect>,
    val typedEffects: List<TypedTimedEffect<*>>,
    val size: Size,
    val volume: Float
) {
    /**
     * Custom text starting with Params, replacing the generated form.
     */
    override fun toString(): String =
        "Params(player=$player, holder=$holder, scaleType=$scaleType, musicEffects=$musicEffects, " +
            "typedEffects=$typedEffects, size=$size, volume=$volume)"
}
