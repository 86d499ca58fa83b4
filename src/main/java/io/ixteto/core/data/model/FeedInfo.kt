/*
 * Holds descriptive data for a feed group, namely its description, name, thumbnail, sound,
 * tracking codes and feed count. It parcels these as a fixed field sequence that the Parcel
 * constructor reads back in the same order.
 */
package io.ixteto.core.data.model

import android.os.Parcel
import android.os.Parcelable

data class FeedInfo(
    val description: String="",
   private val feedClickTrackingCode: String="",
   private val id: Int = 0,
   private val joinTrackingCode: String="",
   private val name: String="",
   private val sound: Sound = Sound(),
   val thumbnailUrl: String = "",
   private val uploadTrackingCode: String="",
   private val feedCount: Int = 0

):Parcelable {
    /**
     * Sound is non-null here, so it is read with no presence marker, and each string uses !!,
     * which fails on a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        Sound.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * Only description and name are quoted, and feedCount is not printed.
     */
    override fun toString(): String {
        return "FeedInfo(description='$description', feedClickTrackingCode=$feedClickTrackingCode, id=$id, " +
            "joinTrackingCode=$joinTrackingCode, name='$name', sound=$sound, thumbnailUrl=$thumbnailUrl, " +
            "uploadTrackingCode=$uploadTrackingCode)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(feedClickTrackingCode)
        parcel.writeInt(id)
        parcel.writeString(joinTrackingCode)
        parcel.writeString(name)
        sound.writeToParcel(parcel, flags)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(uploadTrackingCode)
        parcel.writeInt(feedCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
     * Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<FeedInfo> {
        override fun createFromParcel(parcel: Parcel): FeedInfo {
            return FeedInfo(parcel)
        }

        override fun newArray(size: Int): Array<FeedInfo?> {
            return arrayOfNulls(size)
        }
    }
}
