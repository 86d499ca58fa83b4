/*
 * Koin definition that supplies EditorAspectProvider as an AspectsProvider, the type
 * ApiAnalyticsConverterDefinition resolves.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.data.EditorAspectProvider
import com.fenriro.sdk.ve.data.aspect.AspectsProvider

val EditorAspectProviderDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> AspectsProvider = {
    EditorAspectProvider()
}
