/*
 * Holds a width:height pair for video framing, defaulting to 9:16, and moves it between Android
 * components by writing the two ints to a Parcel as width then height, which createFromParcel
 * reads back in the same order. Helpers match exact fixed pairs and convert the pair to a
 * width-over-height AspectRatio.
 */
package io.ixteto.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fenriro.sdk.core.AspectRatio

data class VideoRatio(
    val widthRatio: Int = 9,
    val heightRatio: Int = 16
) : Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(widthRatio)
        out.writeInt(heightRatio)
    }

    /**
     * Uses Double division, so the default 9:16 gives 0.5625 and 16:9 gives about 1.778.
     */
    fun toAspectRatio(): AspectRatio =
        AspectRatio(widthRatio.toDouble() / heightRatio)

    fun reset(): VideoRatio =
        VideoRatio(9, 16)

    fun is16P9Ratio(): Boolean =
        widthRatio == 16 && heightRatio == 9

    fun is4P5Ratio(): Boolean =
        widthRatio == 4 && heightRatio == 5

    fun is4P3Ratio(): Boolean =
        widthRatio == 4 && heightRatio == 3

    fun isDefaultRatio(): Boolean =
        widthRatio == 9 && heightRatio == 16

    /**
     * The default pair prints as "original"; any other pair prints like "4:5".
     */
    override fun toString(): String =
        if (this.isDefaultRatio()) "original" else "$widthRatio:$heightRatio"

    companion object CREATOR : Parcelable.Creator<VideoRatio> {

        override fun createFromParcel(parcel: Parcel) =
            VideoRatio(
                widthRatio = parcel.readInt(),
                heightRatio = parcel.readInt()
            )

        override fun newArray(size: Int) =
            arrayOfNulls<VideoRatio>(size)
    }

}
