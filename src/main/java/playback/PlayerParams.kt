package playback

import android.util.Size
import android.view.SurfaceHolder
import app.playback.PlayerSetup
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.ve.effects.TypedTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect

/**
 * The trimming view model's form of the player setup; of [effects] the timed effects go to the
 * player (the clips themselves reach it as its playlist).
 */
fun PlayerParams(
    player: VideoPlayer,
    holder: SurfaceHolder,
    scaleType: PlayerScaleType,
    musicEffects: List<MusicEffect>,
    effects: List<*>,
    size: Size,
    volume: Float
): PlayerSetup = PlayerSetup(player, holder, scaleType, musicEffects, effects.filterIsInstance<TypedTimedEffect<*>>(), size, volume)
