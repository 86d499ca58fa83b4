package androidx.appcompat.widget

import android.graphics.RenderNode

/** The app's RenderNode helper that R8 placed here (app.blur.RenderNodeBlurEffect's node). */
object BlurRenderNodes {
    @JvmStatic
    fun create(): RenderNode = RenderNode("BlurViewNode")
}
