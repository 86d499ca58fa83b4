/*
 * Provides the MediaSizeResolver as a VideoEditorSizeResolver whose aspect-ratio provider comes
 * from the Koin scope and is used for zero aspects and fallback sizes.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.core.MediaSizeResolver
import com.fenriro.sdk.ve.domain.VideoEditorSizeResolver

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaSizeResolverSingle : Function2<Scope, ParametersHolder, MediaSizeResolver> {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaSizeResolver {
        return VideoEditorSizeResolver(
            aspectRatioProvider = scope.get()
        )
    }
}
