/*
 * Binds VideoDecoderFactory to DefaultVideoDecoderFactory, returning that same value on every call
 * whatever the scope or parameters.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.media.VideoDecoderFactory
import com.fenriro.sdk.ve.processing.DefaultVideoDecoderFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoDecoderFactoryBinding : Function2<Scope, ParametersHolder, VideoDecoderFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): VideoDecoderFactory {
        return DefaultVideoDecoderFactory
    }
}
