/*
 * Carries capture settings, with defaults for gallery, reverse and flash, and flattens them into a
 * Parcel. Readers must take the fields in the order they are written, and CREATOR rebuilds
 * instances.
 */
package io.ixteto.data.model

import android.os.Parcel
import android.os.Parcelable
import app.inbox2.AnalyticCameraCreator

data class AnalyticCamera(

    val gallery: String = "video",
    val reverse: String = "front",
    val soundId: Int? = null,
    val aiId: String? = null,
    val timer: Int,
    val speed: Float,
    val sec: Int,
    val flash: String = "off",


    ): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(gallery)
        writeString(reverse)
        // A null soundId writes only flag 0. Otherwise it writes flag 1 and then the value, so 7
        // gives 1, 7.
        if (soundId == null) {
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(soundId)
        }
        writeString(aiId)
        writeInt(timer)
        writeFloat(speed)
        writeInt(sec)
        writeString(flash)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticCamera> = AnalyticCameraCreator()

    }


}
