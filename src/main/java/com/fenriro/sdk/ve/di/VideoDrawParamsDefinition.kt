package com.fenriro.sdk.ve.di

import com.fenriro.sdk.ve.data.VideoBackgroundType
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.VideoScaleType

/**
 * The default is center-inside scaling, with black filling the uncovered area.
 */
val VideoDrawParamsDefinition: e10.a_2.(b10.a_2) -> VideoDrawParams = {
    VideoDrawParams(VideoScaleType.CenterInside(VideoBackgroundType.Black))
}
