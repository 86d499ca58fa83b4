/*
 * Holds a view time and tab type as a request body, mapped to JSON by a Moshi-generated adapter
 * and writable to an Android Parcel.
 */
package io.ixteto.core.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendFeedViewTimeRequest(
    @Json(name = "viewTime")
    val viewTime: Int,
    @Json(name = "viewTabType")
    val viewTabType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewTime)
        parcel.writeString(viewTabType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendFeedViewTimeRequest> {
        override fun createFromParcel(parcel: Parcel): SendFeedViewTimeRequest {
            // Reads fields in the order writeToParcel wrote them, int then string; a null string
            // throws NullPointerException.
            return SendFeedViewTimeRequest(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SendFeedViewTimeRequest?> {
            return arrayOfNulls(size)
        }
    }

}
