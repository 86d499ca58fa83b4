/*
 * Koin definition that exposes VideoGalleryResourceValidator as a MediaDataGalleryValidator, like
 * the image validator definition.
 */
package com.fenriro.sdk.ve.di

import android.content.Context
import com.fenriro.sdk.core.data.MediaDataGalleryValidator
import com.fenriro.sdk.ve.media.VideoGalleryResourceValidator

/**
 * Also resolves Context with a plain get rather than androidContext.
 */
val VideoGalleryResourceValidatorDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> MediaDataGalleryValidator = {
    VideoGalleryResourceValidator(get<Context>(null, null))
}
