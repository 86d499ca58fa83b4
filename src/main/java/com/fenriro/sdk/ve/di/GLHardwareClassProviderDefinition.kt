/*
 * Koin definition that supplies GLHardwareClassProvider as a HardwareClassProvider, the type
 * GLMediaResolutionProviderDefinition resolves.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.core.GLHardwareClassProvider
import com.fenriro.sdk.core.HardwareClassProvider

val GLHardwareClassProviderDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> HardwareClassProvider = {
    GLHardwareClassProvider()
}
