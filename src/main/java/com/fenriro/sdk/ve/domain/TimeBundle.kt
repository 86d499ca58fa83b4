/*
 * Parcelable pair of window and time ints, written as two ints in field order.
 */
package com.fenriro.sdk.ve.domain

import android.os.Parcel
import android.os.Parcelable

data class TimeBundle(val window: Int, val time: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(window)
        out.writeInt(time)
    }

    companion object CREATOR : Parcelable.Creator<TimeBundle> {
        override fun createFromParcel(parcel: Parcel): TimeBundle {
            // Arguments are evaluated left to right, so the first int read becomes window,
            // matching the order writeToParcel uses.
            return TimeBundle(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TimeBundle?> {
            return arrayOfNulls(size)
        }
    }
}
