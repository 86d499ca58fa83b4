package io.ixteto.core.data.model.feed

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * The sound a feed uses, as far as the feed screens pass it on (id, type, title, artist). Written
 * inline into a FeedEntity's parcel, read back in the same order.
 */
data class SoundEntity(
    val id: Int,
    val type: String,
    val title: String,
    val artist: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(type)
        out.writeString(title)
        out.writeString(artist)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SoundEntity> {
        override fun createFromParcel(parcel: Parcel): SoundEntity {
            return SoundEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SoundEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundEntity> = Creator()
    }
}
