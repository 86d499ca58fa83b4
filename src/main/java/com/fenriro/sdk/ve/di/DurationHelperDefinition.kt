package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.ext.DurationHelper

/**
 * Builds a new DurationHelper on each call and resolves no dependencies.
 */
val DurationHelperDefinition: e10.a_2.(b10.a_2) -> DurationHelper = {
    DurationHelper()
}
