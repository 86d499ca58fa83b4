/*
 * Builds the AR effect player provider for Koin as a SimpleEffectPlayerManager, taking its media
 * size resolver, resolution provider and aspect-ratio provider from the scope and ignoring
 * parameters.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.core.AREffectPlayerProvider
import com.fenriro.sdk.core.SimpleEffectPlayerManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AREffectPlayerProviderSingle : Function2<Scope, ParametersHolder, AREffectPlayerProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): AREffectPlayerProvider {
        return SimpleEffectPlayerManager(
            mediaSizeResolver = scope.get(),
            mediaResolutionProvider = scope.get(),
            aspectRatioProvider = scope.get()
        )
    }
}
