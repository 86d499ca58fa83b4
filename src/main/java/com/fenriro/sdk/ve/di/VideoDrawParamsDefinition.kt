/*
 * Koin definition for default VideoDrawParams: scale type CenterInside with a Black background.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.data.VideoBackgroundType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType

val VideoDrawParamsDefinition: org.koin.core.scope.Scope.(org.koin.core.parameter.ParametersHolder) -> VideoDrawParams = {
    VideoDrawParams(VideoScaleType.CenterInside(VideoBackgroundType.Black))
}
