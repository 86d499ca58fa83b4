/*
 * Holds one introduce string as a request body, mapped to JSON by a Moshi-generated adapter and
 * writable to an Android Parcel as a single string.
 */
package io.ixteto.core.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserIntroduceRequest(
    @Json(name = "introduce")
    val introduce: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(introduce)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateUserIntroduceRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateUserIntroduceRequest {
            // The non-null assertion throws if the parcel holds a null string at this position.
            return UpdateUserIntroduceRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UpdateUserIntroduceRequest?> {
            return arrayOfNulls(size)
        }
    }

}
