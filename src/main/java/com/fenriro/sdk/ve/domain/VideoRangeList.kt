/*
 * Parcelable wrapper for a list of VideoRecordRange, written as the element count followed by each
 * range's own parcel form.
 */
package com.fenriro.sdk.ve.domain

import android.os.Parcel
import android.os.Parcelable

data class VideoRangeList(val data: List<VideoRecordRange>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(data.size)
        for (videoRange in data) {
            videoRange.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoRangeList> {
        override fun createFromParcel(parcel: Parcel): VideoRangeList {
            val size = parcel.readInt()
            // Reads back exactly the count written first, then that many ranges in order through
            // VideoRecordRange.CREATOR; an empty list round-trips as a zero count.
            return VideoRangeList(List(size) { VideoRecordRange.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<VideoRangeList?> {
            return arrayOfNulls(size)
        }
    }
}
