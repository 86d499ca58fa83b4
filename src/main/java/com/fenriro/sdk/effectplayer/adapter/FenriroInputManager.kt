/*
 * Adapts editor touch callbacks to the effect player's optional InputManager. Each callback
 * converts the TouchParams map into a new map of Touch objects keyed by the same Long ids. It then
 * forwards that map to the InputManager method with the same name.
 */
package com.fenriro.sdk.effectplayer.adapter

import com.fenriro.sdk.core.EditorInputManager
import com.fenriro.sdk.core.params.TouchParams
import com.fenriro.sdk.effect_player.InputManager
import com.fenriro.sdk.types.Touch

/**
 * When inputManager is null, every callback does nothing and no conversion runs, because the safe
 * call skips evaluating its argument.
 */
class FenriroInputManager(private val inputManager: InputManager?) : EditorInputManager {

    /**
     * An empty input yields an empty map, which is still forwarded.
     */
    private fun asFenriroTouchesMap(
            touchParams: HashMap<Long, TouchParams>,
    ) = HashMap<Long, Touch>().apply {
        touchParams.forEach { (index, touchParam) ->
            put(index, FenriroClassFactory.createBunubaTouch(touchParam))
        }
    }

    override fun onTouchesBegan(touches: HashMap<Long, TouchParams>) {
        inputManager?.onTouchesBegan(asFenriroTouchesMap(touches))
    }

    override fun onTouchesCancelled(touches: HashMap<Long, TouchParams>) {
        inputManager?.onTouchesCancelled(asFenriroTouchesMap(touches))
    }

    override fun onTouchesEnded(touches: HashMap<Long, TouchParams>) {
        inputManager?.onTouchesEnded(asFenriroTouchesMap(touches))
    }

    override fun onTouchesMoved(touches: HashMap<Long, TouchParams>) {
        inputManager?.onTouchesMoved(asFenriroTouchesMap(touches))
    }

}
