/*
 * A closed set of scale modes: a plain center crop, or center inside over a background type.
 */
package com.fenriro.sdk.ve.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class VideoScaleType: Parcelable {
    @Parcelize
    object CenterCrop : VideoScaleType()

    @Parcelize
    data class CenterInside(val backgroundType: VideoBackgroundType): VideoScaleType()
}
