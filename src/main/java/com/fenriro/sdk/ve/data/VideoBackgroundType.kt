/*
 * Background choices for a video: a blur with a percent, or plain black, parcelable.
 */
package com.fenriro.sdk.ve.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class VideoBackgroundType : Parcelable {
    @Parcelize
    data class Blur(val percent: Float) : VideoBackgroundType()

    @Parcelize
    object Black : VideoBackgroundType()
}
