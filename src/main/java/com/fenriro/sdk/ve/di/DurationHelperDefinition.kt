/*
 * Koin definition that produces a new DurationHelper and takes nothing from the scope.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.ext.DurationHelper

val DurationHelperDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> DurationHelper = {
    DurationHelper()
}
