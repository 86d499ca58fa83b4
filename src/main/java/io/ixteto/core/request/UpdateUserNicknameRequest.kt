/*
 * Holds one nickname string as a request body, mapped to JSON by a Moshi-generated adapter and
 * stored in an Android Parcel as one string.
 */
package io.ixteto.core.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserNicknameRequest(
    @Json(name = "nickname")
    val nickname: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateUserNicknameRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateUserNicknameRequest {
            // Must read exactly what writeToParcel wrote; a null string here makes the assertion
            // throw.
            return UpdateUserNicknameRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UpdateUserNicknameRequest?> {
            return arrayOfNulls(size)
        }
    }
}
