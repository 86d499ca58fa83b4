/*
 * Sound is a sound-clip model that Moshi can turn to and from JSON, and that can also travel
 * through an Android Parcel. writeToParcel writes the fields in declaration order, and the nested
 * Creator reads them back in that same order, so the two must always change together.
 */
package io.ixteto.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

/**
 * When trimOut is not given, it defaults to runningTime times 1,000. For example, a runningTime of
 * 30 gives a trimOut of 30000, while trimIn stays 0, so the whole clip is kept.
 */
@JsonClass(generateAdapter = true)
data class Sound(
    val id: Int = 0,
    val title: String = "",
    val type: String = "",
    val artist: String = "",
    var thumbnailUrl: String = "",
    val mp3Url: String = "",
    val streamingUrl: String = "",
    val runningTime: Int = 0,
    val useCount: Int = 0,
    val trimIn: Long = 0,
    val trimOut: Long = (runningTime * 1_000).toLong()
) : Parcelable {

    /**
     * Strings are written as they are. Each one must be non-null when read back, because
     * createFromParcel asserts this with !!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(type)
        out.writeString(artist)
        out.writeString(thumbnailUrl)
        out.writeString(mp3Url)
        out.writeString(streamingUrl)
        out.writeInt(runningTime)
        out.writeInt(useCount)
        out.writeLong(trimIn)
        out.writeLong(trimOut)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Sound> {
        override fun createFromParcel(parcel: Parcel): Sound {
            // The arguments are positional, so each read must line up with its matching write in
            // writeToParcel. If the two orders differ, fields are silently swapped or misread.
            return Sound(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Sound?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sound> = Creator()
    }
}
