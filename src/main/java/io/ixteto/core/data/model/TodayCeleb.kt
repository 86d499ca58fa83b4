/*
 * TodayCeleb parcels itself by writing feedId and id, then the Profile's own fields inline, then
 * voteDay. Creator reads these back in that exact sequence.
 */
package io.ixteto.core.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlin.jvm.JvmField

data class TodayCeleb(
    val feedId: Int,
    val id: Int,
    val profile: Profile,
    val voteDay: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(feedId)
        out.writeInt(id)
        // Profile is written with no null marker and no class name. Reading must therefore call
        // Profile's creator directly at this position.
        profile.writeToParcel(out, flags)
        out.writeString(voteDay)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TodayCeleb> {
        override fun createFromParcel(parcel: Parcel): TodayCeleb {
            // parcelableCreator looks up Profile's CREATOR and consumes exactly the bytes that
            // Profile wrote.
            return TodayCeleb(
                parcel.readInt(),
                parcel.readInt(),
                parcelableCreator<Profile>().createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TodayCeleb?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayCeleb> = Creator()
    }
}
