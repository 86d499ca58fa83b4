/*
 * Supplies a Transition1Renderer for the base visual-effect drawable, handing it the held
 * AssetManager, from which the renderer loads its mesh and animation data, and the draw size.
 */
package com.fenriro.sdk.effects.ve.visual.transition

import android.content.res.AssetManager
import android.util.Size

import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.effects.ve.visual.BaseVisualEffectDrawable

class Transition1Drawable(private val mAssetManager: AssetManager) : BaseVisualEffectDrawable() {

    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return Transition1Renderer(mAssetManager, drawSize)
    }
}
