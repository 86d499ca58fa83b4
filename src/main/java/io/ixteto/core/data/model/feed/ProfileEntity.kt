package io.ixteto.core.data.model.feed

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * The feed's owner as a feed carries it. Written inline into a FeedEntity's parcel, so the fields
 * are read back in the order writeToParcel writes them; booleans travel as 1 or 0.
 */
data class ProfileEntity(
    val id: Int,
    val isFollowing: Boolean,
    val isFollowingRequest: Boolean,
    val nickname: String,
    val thumbnailUrl: String,
    val type: String,
    val isPublic: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(if (isFollowing) 1 else 0)
        out.writeInt(if (isFollowingRequest) 1 else 0)
        out.writeString(nickname)
        out.writeString(thumbnailUrl)
        out.writeString(type)
        out.writeInt(if (isPublic) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProfileEntity> {
        override fun createFromParcel(parcel: Parcel): ProfileEntity {
            return ProfileEntity(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProfileEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileEntity> = Creator()
    }
}
