package com.fenriro.sdk.ve.di

import com.fenriro.sdk.core.GLMediaResolutionProvider
import com.fenriro.sdk.core.HardwareClassProvider
import com.fenriro.sdk.core.MediaResolutionProvider

/**
 * The resolution provider depends only on the HardwareClassProvider resolved from this scope.
 */
val GLMediaResolutionProviderDefinition: e10.a_2.(b10.a_2) -> MediaResolutionProvider =
    { GLMediaResolutionProvider(b(null, HardwareClassProvider::class, null)) }
