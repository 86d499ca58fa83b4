/*
 * Records which editing tools were used and flattens them into a Parcel. Nullable numbers go
 * behind a presence flag and booleans go out as ints. AnalyticEditorCreator serves as CREATOR, and
 * any reader must follow this write order.
 */
package io.ixteto.data.model

import android.os.Parcel
import android.os.Parcelable
import app.inbox2.AnalyticEditorCreator

data class AnalyticEditor(


    val soundId: Int? = null,
    val effectId: String? = null,

    val sticker: Boolean = false,
    val filterId: String? = null,
    val text: Boolean = false,

    val cutSegment: Boolean = false,
    val cutRatio: String? = null,
    val cutDelete: Boolean = false,
    val cutMirror: Boolean = false,
    val cutRotate: Boolean = false,
    val cutSpeed: Float? = null


): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {

        // A null soundId writes flag 0 alone; any other value writes 1 and then the value.
        if (soundId == null) {
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(soundId)
        }

        writeString(effectId)
        // Each Boolean goes out as 1 for true and 0 for false.
        writeInt(if (sticker) 1 else 0)
        writeString(filterId)
        writeInt(if (text) 1 else 0)
        writeInt(if (cutSegment) 1 else 0)
        writeString(cutRatio)
        writeInt(if (cutDelete) 1 else 0)
        writeInt(if (cutMirror) 1 else 0)
        writeInt(if (cutRotate) 1 else 0)

        // A null cutSpeed writes just 0, while 1.5 writes 1 and then 1.5.
        if (cutSpeed == null) {
            writeInt(0)
        }else{
            writeInt(1)
            writeFloat(cutSpeed)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticEditor> = AnalyticEditorCreator()

    }

}
