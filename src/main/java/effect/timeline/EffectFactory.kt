/*
 * Builds a fresh effect adapter on every invoke: kind 0 gives a FrameEffectAdapter and any other
 * kind a TimelineEffectAdapter. The companions are shared instances for kinds 0 and 1.
 */
package effect.timeline

import editor.effect.list.FrameEffectAdapter
import editor.effect.list.TimelineEffectAdapter

class EffectFactory(
    private val kind: Int
) : () -> Any {
    override operator fun invoke(): Any =
        when (kind) {
            0 -> FrameEffectAdapter()
            else -> TimelineEffectAdapter()
        }

    companion object {
        val FLAT_FACTORY = EffectFactory(0)
        val GRID_FACTORY = EffectFactory(1)
    }
}
