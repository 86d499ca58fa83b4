/*
 * Koin definition that builds GLMediaResolutionProvider as a MediaResolutionProvider.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.core.GLMediaResolutionProvider
import com.fenriro.sdk.core.HardwareClassProvider
import com.fenriro.sdk.core.MediaResolutionProvider

/**
 * Depends on whichever HardwareClassProvider the scope resolves, for example
 * GLHardwareClassProvider.
 */
val GLMediaResolutionProviderDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> MediaResolutionProvider =
    { GLMediaResolutionProvider(get<HardwareClassProvider>(null, null)) }
