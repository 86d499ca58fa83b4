/*
 * Draws a GIF. Each createEffectRenderer call asks the provider for a decoder for the stored URI
 * and wraps it in a GifRenderer at the draw size. Copies keep the same UUID, provider and URI.
 */
package com.fenriro.sdk.effects.ve.`object`

import android.net.Uri
import android.util.Size
import com.fenriro.sdk.core.effects.EffectRenderer
import com.fenriro.sdk.core.effects.RectParams
import com.fenriro.sdk.core.effects.RenderParamsProvider
import java.util.UUID

internal class GifObjectDrawable(
    customUuid: UUID,
    private val gifDecoderProvider: GifDecoderProvider,
    private val uri: Uri,
    params: RenderParamsProvider
) : BaseObjectDrawable<GifObjectDrawable>(customUuid, params) {

    override fun getType(): Int {
        return 2;
    }

    /**
     * A decoder is requested on every call, so each renderer built here gets whatever the provider
     * returns for this URI at that moment.
     */
    @Throws(IllegalArgumentException::class)
    override fun createEffectRenderer(drawSize: Size): EffectRenderer {
        return GifRenderer(gifDecoderProvider.provide(uri), drawSize)
    }

    /**
     * The key is the URI, so drawables that point at the same GIF share a key whatever their UUID
     * or params.
     */
    override fun getCacheKey(): String {
        return this.uri.toString()
    }

    override fun createCopy(): GifObjectDrawable {
        val copyParams = if (params is RectParams) {
            (params as RectParams).createCopy()
        } else {
            params
        }

        return GifObjectDrawable(customUuid, gifDecoderProvider, uri, copyParams)
    }
}
