/*
 * Carries a request id and an optional data string, read from JSON through a generated Moshi
 * adapter and passed between Android components as a Parcelable whose two strings are written and
 * read back in the same order.
 */
package io.ixteto.ui.v2.webview.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewResponse constructor(
    @Json(name = "requestId")
    val requestId: String,
    @Json(name = "data")
    val data: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(requestId)
        out.writeString(data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewResponse> =
            object : Parcelable.Creator<WebViewResponse> {
                // Reads the strings in the order writeToParcel wrote them; a null requestId in the
                // parcel fails on the non-null assertion.
                override fun createFromParcel(parcel: Parcel): WebViewResponse =
                    WebViewResponse(parcel.readString()!!, parcel.readString())

                override fun newArray(size: Int): Array<WebViewResponse?> = arrayOfNulls(size)
            }
    }
}
