/*
 * Rebuilds AnalyticCamera and AnalyticEditor objects from a Parcel; each creator reads fields
 * strictly in sequence, so the reads must line up one for one with what was written. A nullable
 * number is stored as a flag int followed by the value only when present.
 */
package app.inbox2

import android.os.Parcel
import android.os.Parcelable
import io.ixteto.data.model.AnalyticCamera
import io.ixteto.data.model.AnalyticEditor

/**
 * Reads an AnalyticCamera back in the order AnalyticCamera.writeToParcel writes it.
 */
class AnalyticCameraCreator : Parcelable.Creator<AnalyticCamera> {
    /**
     * The three `!!` reads throw on a null string. For soundId, the ints 1, 42 give 42, while a
     * lone 0 gives null and the next read goes on to aiId.
     */
    override fun createFromParcel(source: Parcel): AnalyticCamera = with(source) {
        AnalyticCamera(
            gallery = readString()!!,
            reverse = readString()!!,
            soundId = if (readInt() == 0) null else readInt(),
            aiId = readString(),
            timer = readInt(),
            speed = readFloat(),
            sec = readInt(),
            flash = readString()!!
        )
    }

    override fun newArray(size: Int): Array<AnalyticCamera?> = arrayOfNulls(size)
}

/**
 * Reads an AnalyticEditor back in the order AnalyticEditor.writeToParcel writes it.
 */
class AnalyticEditorCreator : Parcelable.Creator<AnalyticEditor> {
    override fun createFromParcel(source: Parcel): AnalyticEditor = with(source) {
        // Each Boolean is read as an int, and any non-zero value counts as true.
        AnalyticEditor(
            soundId = if (readInt() == 0) null else readInt(),
            effectId = readString(),
            sticker = readInt() != 0,
            filterId = readString(),
            text = readInt() != 0,
            cutSegment = readInt() != 0,
            cutRatio = readString(),
            cutDelete = readInt() != 0,
            cutMirror = readInt() != 0,
            cutRotate = readInt() != 0,
            cutSpeed = if (readInt() == 0) null else readFloat()
        )
    }

    override fun newArray(size: Int): Array<AnalyticEditor?> = arrayOfNulls(size)
}
