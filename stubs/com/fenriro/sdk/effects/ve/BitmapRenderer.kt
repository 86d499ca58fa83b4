// Stand-in for the video SDK's overlay renderer for a prerendered bitmap (text, captions, watermark),
// which the tree does not hold: it draws nothing. A renderer is not rebuilt.
package com.fenriro.sdk.effects.ve

import android.graphics.Bitmap
import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import java.nio.FloatBuffer

class BitmapRenderer(private val bitmap: Bitmap, private val drawSize: Size) : EffectRenderer {

    override fun render(frame: Int, matCount: Int, matrix: FloatBuffer?, passedSeconds: Float, deltaSeconds: Float) {}

    override fun release() {}
}
