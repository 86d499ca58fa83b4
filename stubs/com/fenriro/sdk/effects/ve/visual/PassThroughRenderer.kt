// Stand-in renderer for the video effects whose shaders the tree does not hold (TV foam, zoom, zoom 2,
// tunnel-vision transition): it draws the frame unchanged. A renderer is not rebuilt.
package com.fenriro.sdk.effects.ve.visual

import android.util.Size
import com.fenriro.sdk.core.effects.AdaptiveVisualEffectRenderer

open class PassThroughRenderer(drawSize: Size) : AdaptiveVisualEffectRenderer(VERTEX, FRAGMENT, drawSize) {

    private companion object {
        const val VERTEX = """
            attribute vec4 position;
            attribute vec2 texCoord;
            varying vec2 texCoordVarying;
            void main() {
                gl_Position = position;
                texCoordVarying = texCoord;
            }
        """
        const val FRAGMENT = """
            precision mediump float;
            varying vec2 texCoordVarying;
            uniform sampler2D iChannel0;
            void main() {
                gl_FragColor = texture2D(iChannel0, texCoordVarying);
            }
        """
    }
}
