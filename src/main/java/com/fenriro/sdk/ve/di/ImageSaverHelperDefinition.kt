/*
 * Koin definition that builds ImageSaverHelper around the ObjectToFileManager resolved from the
 * scope.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.data.ImageSaverHelper
import com.fenriro.sdk.ve.data.ObjectToFileManager

val ImageSaverHelperDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> ImageSaverHelper = {
    ImageSaverHelper(get<ObjectToFileManager>(null, null))
}
