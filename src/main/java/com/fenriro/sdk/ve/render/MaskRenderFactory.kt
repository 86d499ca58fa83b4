package com.fenriro.sdk.ve.render

import android.util.Size
import com.fenriro.sdk.core.AREffectPlayerProvider
import com.fenriro.sdk.core.MediaSizeResolver
import com.fenriro.sdk.core.params.ConsistencyMode

/**
 * Builds mask renderers on the video effect player that [playerProvider] gives for the draw size.
 */
class MaskRenderFactory(
    private val playerProvider: AREffectPlayerProvider,
    private val sizeResolver: MediaSizeResolver
) : IMaskRendererFactory {

    override fun supportsMaskRendering(): Boolean = playerProvider.canApplyEffects()

    override fun createMaskRenderer(width: Int, height: Int, consistency: ConsistencyMode): IMaskRenderer =
        MaskOnVideoRenderer(playerProvider.provideVideoEffectPlayer(Size(width, height)), sizeResolver, height, consistency)
}
