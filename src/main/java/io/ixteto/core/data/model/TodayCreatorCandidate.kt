/*
 * TodayCreatorCandidate parcels an id and a vote-availability flag. Creator reads the same two
 * ints back in the same order.
 */
package io.ixteto.core.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class TodayCreatorCandidate(
    val id: Int,
    val isVoteAvailable: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // The Boolean is stored as an int, with true written as 1 and false as 0.
        out.writeInt(if (isVoteAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TodayCreatorCandidate> {
        override fun createFromParcel(parcel: Parcel): TodayCreatorCandidate {
            // Any nonzero int is read as true, not only 1.
            return TodayCreatorCandidate(
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TodayCreatorCandidate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayCreatorCandidate> = Creator()
    }
}
