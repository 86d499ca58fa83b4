/*
 * Holds one name string as a request body, mapped to JSON by a Moshi-generated adapter and written
 * to or read from an Android Parcel.
 */
package io.ixteto.core.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserNameRequest(
    @Json(name = "name")
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateUserNameRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateUserNameRequest {
            // Throws if the parcel's next string is null, since name cannot be null.
            return UpdateUserNameRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UpdateUserNameRequest?> {
            return arrayOfNulls(size)
        }
    }

}
