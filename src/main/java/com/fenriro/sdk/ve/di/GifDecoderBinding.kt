package com.fenriro.sdk.ve.di

import com.fenriro.sdk.effects.ve.VideoEffectsHelper
import com.fenriro.sdk.effects.ve.`object`.GifDecoderProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolving this definition yields Unit and, as a side effect, stores the scope's
 * GifDecoderProvider in the shared VideoEffectsHelper.gifDecoderProvider field.
 */
internal object GifDecoderBinding : Function2<Scope, ParametersHolder, Unit> {
    override fun invoke(scope: Scope, params: ParametersHolder) {
        VideoEffectsHelper.gifDecoderProvider = scope.get<GifDecoderProvider>()
    }
}
