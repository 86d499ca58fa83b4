package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.data.ImageSaverHelper
import com.fenriro.sdk.ve.data.ObjectToFileManager

/**
 * ImageSaverHelper depends only on the resolved ObjectToFileManager.
 */
val ImageSaverHelperDefinition: e10.a_2.(b10.a_2) -> ImageSaverHelper = {
    ImageSaverHelper(b(null, ObjectToFileManager::class, null))
}
