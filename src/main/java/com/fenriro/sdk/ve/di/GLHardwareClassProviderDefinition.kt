package com.fenriro.sdk.ve.di

import com.fenriro.sdk.core.GLHardwareClassProvider
import com.fenriro.sdk.core.HardwareClassProvider

/**
 * Builds a new GLHardwareClassProvider on each call and resolves no dependencies.
 */
val GLHardwareClassProviderDefinition: e10.a_2.(b10.a_2) -> HardwareClassProvider = {
    GLHardwareClassProvider()
}
