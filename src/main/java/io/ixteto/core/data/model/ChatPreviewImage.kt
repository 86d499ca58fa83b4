/*
 * Holds the profile id, nickname, avatar and image URL for a chat preview image. It writes them to
 * an Android Parcel in that order, and the Creator reads them back by position alone.
 */
package io.ixteto.core.data.model

import android.os.Parcel
import android.os.Parcelable

data class ChatPreviewImage(
    val profileId: Int = 0,
    val nickName: String = "",
    val avatar: String = "",
    val imageUrl: String = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(profileId)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChatPreviewImage> {
        override fun createFromParcel(parcel: Parcel): ChatPreviewImage {
            return ChatPreviewImage(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChatPreviewImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatPreviewImage> = Creator()
    }
}
