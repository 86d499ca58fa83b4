/*
 * Search keyword with an id and a link URL that can be passed through a Parcel and is compared by
 * all three fields.
 */
package io.ixteto.core.data.model

import android.os.Parcel
import android.os.Parcelable

class Keyword(
    val id: Int,
    private val linkUrl: String,
    val searchKeyword: String,
) : Parcelable {

    /**
     * Combines the same three fields that equals checks, so equal keywords share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + linkUrl.hashCode()
        result = 31 * result + searchKeyword.hashCode()
        return result
    }

    override fun toString(): String {
        return "Keyword(id=$id, linkUrl=$linkUrl, searchKeyword=$searchKeyword)"
    }

    /**
     * The field order here must match the reads in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(linkUrl)
        parcel.writeString(searchKeyword)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * linkUrl is private but still part of equality, so two keywords with the same text and
     * different links are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Keyword) return false

        if (id != other.id) return false
        if (linkUrl != other.linkUrl) return false
        if (searchKeyword != other.searchKeyword) return false

        return true
    }

    class Creator : Parcelable.Creator<Keyword> {
        override fun createFromParcel(parcel: Parcel): Keyword {
            return Keyword(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Keyword?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Keyword> = Creator()
    }
}
