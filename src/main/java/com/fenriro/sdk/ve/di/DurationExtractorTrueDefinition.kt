package com.fenriro.sdk.ve.di

import com.fenriro.sdk.core.media.DurationExtractor

/**
 * Same type as the false variant; only the constructor flag differs.
 */
val DurationExtractorTrueDefinition: e10.a_2.(b10.a_2) -> DurationExtractor = {
    DurationExtractor(true)
}
