/*
 * Koin definition that creates a DurationExtractor with its constructor flag set to false.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.core.media.DurationExtractor

val DurationExtractorFalseDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> DurationExtractor = {
    DurationExtractor(false)
}
