/*
 * Holds a candidate's feed entry, profile, vote count and two block flags, and writes them to an
 * Android Parcel by hand. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order: id, feed entity, profile, vote count, then the two flags. FeedEntity and Profile
 * write their data inline with no marker, so each side must read back exactly what the other
 * wrote.
 */
package io.ixteto.core.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import io.ixteto.core.data.model.feed.FeedEntity

data class Candidate(
    val candidateId: Int,
    val feedEntity: FeedEntity,
    val profile: Profile,
    val voteCount: Int,
    val isBlockMe: Boolean,
    val isBlockUser: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(candidateId)
        feedEntity.writeToParcel(out, flags)
        profile.writeToParcel(out, flags)
        out.writeInt(voteCount)
        // Booleans go in as 1 or 0; reading treats any nonzero int as true.
        out.writeInt(if (isBlockMe) 1 else 0)
        out.writeInt(if (isBlockUser) 1 else 0)
    }

    class Creator : Parcelable.Creator<Candidate> {
        override fun createFromParcel(parcel: Parcel): Candidate {
            return Candidate(
                candidateId = parcel.readInt(),
                feedEntity = FeedEntity.CREATOR.createFromParcel(parcel),
                profile = parcelableCreator<Profile>().createFromParcel(parcel),
                voteCount = parcel.readInt(),
                isBlockMe = parcel.readInt() != 0,
                isBlockUser = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Candidate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Candidate> = Creator()
    }
}
