/*
 * Holds how a video is scaled and which normalized part of its frame is drawn; the default crop
 * rect of 0..1 on both axes keeps the whole frame. It is parceled as the scale type and then the
 * crop rect, and its default instance comes from Koin.
 */
package com.fenriro.sdk.ve.data

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

import org.koin.java.KoinJavaComponent.get

data class VideoDrawParams(
    val scaleType: VideoScaleType,
    val normalizedCropRect: RectF = RectF(.0f, .0f, 1.0f, 1.0f)
) : Parcelable {

    companion object {
        /**
         * This is a custom getter, so every access queries the Koin container again.
         */
        val DEFAULT: VideoDrawParams
            get() = get(VideoDrawParams::class.java)

        @JvmStatic
        fun getDefault(): VideoDrawParams = DEFAULT

        @JvmField
        val CREATOR: Parcelable.Creator<VideoDrawParams> =
            object : Parcelable.Creator<VideoDrawParams> {
                override fun createFromParcel(parcel: Parcel): VideoDrawParams {
                    // Reads must follow writeToParcel's order, and the !! throws if a read returns
                    // null.
                    return VideoDrawParams(
                        scaleType = parcel.readParcelable(VideoDrawParams::class.java.classLoader)!!,
                        normalizedCropRect = parcel.readParcelable(VideoDrawParams::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<VideoDrawParams?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(scaleType, flags)
        parcel.writeParcelable(normalizedCropRect, flags)
    }
}
