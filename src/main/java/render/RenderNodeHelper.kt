package render

import android.graphics.RenderEffect
import android.graphics.RenderNode

/** Sets a render node's effect (API 31), for app.blur.RenderNodeBlurEffect. */
object RenderNodeHelper {
    @JvmStatic
    fun setRenderEffect(node: RenderNode, effect: RenderEffect) {
        node.setRenderEffect(effect)
    }
}
