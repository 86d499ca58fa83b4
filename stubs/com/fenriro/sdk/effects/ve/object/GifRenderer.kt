// Stand-in for the video SDK's GIF overlay renderer, which the tree does not hold: it draws nothing and
// releases the decoder with itself. A renderer is not rebuilt.
package com.fenriro.sdk.effects.ve.`object`

import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import java.nio.FloatBuffer

class GifRenderer(private val decoder: GifDecoder, private val drawSize: Size) : EffectRenderer {

    override fun render(frame: Int, matCount: Int, matrix: FloatBuffer?, passedSeconds: Float, deltaSeconds: Float) {}

    override fun release() = decoder.release()
}
