package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.data.EditorAspectProvider
import com.fenriro.sdk.ve.data.aspect.AspectsProvider

/**
 * Builds a new EditorAspectProvider on each call and resolves no dependencies.
 */
val EditorAspectProviderDefinition: e10.a_2.(b10.a_2) -> AspectsProvider = {
    EditorAspectProvider()
}
