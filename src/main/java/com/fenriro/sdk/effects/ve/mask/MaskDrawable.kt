package com.fenriro.sdk.effects.ve.mask

import android.net.Uri
import android.util.Size
import com.fenriro.sdk.core.effects.DrawType
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.effects.RenderParamsProvider
import com.fenriro.sdk.core.effects.VisualMaskEffectDrawable
import java.util.UUID

/**
 * An AR mask loaded from [uri]. Masks share one renderer, the one the effects drawer keeps under
 * MASK_SHADER_KEY, so a mask makes none of its own.
 */
class MaskDrawable(private val uri: Uri) : VisualMaskEffectDrawable {

    private val uuid: UUID = UUID.randomUUID()

    override fun getUuid(): UUID = uuid

    override fun getType(): Int = DrawType.MASK

    override fun getName(): String = uri.lastPathSegment.orEmpty()

    override fun getEffectUri(): Uri = uri

    override fun getCacheKey(): String = VisualMaskEffectDrawable.MASK_SHADER_KEY

    override fun getRenderParamsProvider(): RenderParamsProvider = RenderParamsProvider { null }

    override fun createEffectRenderer(previewSize: Size): EffectRenderer =
        throw UnsupportedOperationException("Masks are drawn by the renderer cached under MASK_SHADER_KEY")
}
