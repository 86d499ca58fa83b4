/*
 * Koin definition that exposes ImageGalleryValidator as a MediaDataGalleryValidator.
 */
package com.fenriro.sdk.ve.di

import android.content.Context
import com.fenriro.sdk.core.data.MediaDataGalleryValidator
import com.fenriro.sdk.ve.media.ImageGalleryValidator

/**
 * Context comes from a plain get rather than androidContext, so a Context binding must be present.
 */
val ImageGalleryValidatorDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> MediaDataGalleryValidator = {
    ImageGalleryValidator(get<Context>(null, null))
}
