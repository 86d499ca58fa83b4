/*
 * Prepares the player with the setup's size. Only when that succeeds does it apply the rest of the
 * setup and then report success; otherwise it reports failure and sets nothing.
 */
package app.playback

import usecase.TextBinder
import com.fenriro.sdk.ve.effects.Effects

class PlayerPrepareTask : TextBinder<PlayerSetup, PlayerCallbacks>() {
    override fun execute(params: PlayerSetup, callback: PlayerCallbacks) {
        if (params.player.prepare(params.size)) {
            params.player.setSurfaceHolder(params.holder)
            params.player.setCallback(PlayerCallbackAdapter(callback))
            params.player.setScaleType(params.scaleType)
            params.player.setVideoSize(params.size)
            params.player.setMusicEffects(params.musicEffects)
            // A fresh Effects container on each prepare, filled with the setup's timed effects.
            val effects = Effects()
            effects.put(params.typedEffects)
            params.player.setEffects(effects)
            params.player.setVolume(params.volume)
            callback.onPrepareSuccess()
        } else {
            callback.onPrepareFailed(Throwable("Error while prepare video editor player"))
        }
    }
}
