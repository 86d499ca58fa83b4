package com.fenriro.sdk.ve.di

import com.fenriro.sdk.core.media.DurationExtractor

/**
 * Same type as the true variant; only the constructor flag differs.
 */
val DurationExtractorFalseDefinition: e10.a_2.(b10.a_2) -> DurationExtractor = {
    DurationExtractor(false)
}
