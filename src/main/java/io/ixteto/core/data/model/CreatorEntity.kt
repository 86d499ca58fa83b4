/*
 * Creator profile with video links, made Parcelable so it can cross Android Parcel boundaries;
 * writeToParcel and the nested Creator must use the same field order.
 */
package io.ixteto.core.data.model

import android.os.Parcel
import android.os.Parcelable

data class CreatorEntity(
        val profileId: Int,
        val type: String,
        val nickname: String,
        val profileImageUrl: String,
        val videoUrl: String,
        val videoThumbnailUrl: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(profileId)
            writeString(type)
            writeString(nickname)
            writeString(profileImageUrl)
            writeString(videoUrl)
            writeString(videoThumbnailUrl)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CreatorEntity> {
        override fun createFromParcel(parcel: Parcel): CreatorEntity {
            // Reads values in the order writeToParcel wrote them; each `!!` throws if a string was
            // written as null.
            return CreatorEntity(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CreatorEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatorEntity> = Creator()
    }
}
