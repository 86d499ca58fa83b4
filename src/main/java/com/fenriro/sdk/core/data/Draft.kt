/*
 * Holds a draft's identity, preview, folder and duration, and can sit on top of a base draft. It
 * writes itself to a parcel field by field and recurses into the parent chain.
 */
package com.fenriro.sdk.core.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.fenriro.sdk.core.Rotation
import java.io.File

data class Draft(
    val sameDayIndex: Int,
    /** Current timestamp in milliseconds as a draft uid*/
    val creationTimestampMs: Long,
    val preview: Preview = Preview.EMPTY,
    val dir: File,
    val durationMs: Long = 0L,
    /** Indicates 'editable' Draft: parent is its base 'frozen' Draft. */
    val parent: Draft? = null
) : Parcelable {

    /**
     * Identity is the creation timestamp alone, so two drafts with different previews or durations
     * still match, unlike data-class equals.
     */
    fun sameAs(other: Draft) = creationTimestampMs == other.creationTimestampMs

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sameDayIndex)

        out.writeLong(creationTimestampMs)
        preview.writeToParcel(out, flags)
        out.writeSerializable(dir)
        out.writeLong(durationMs)
        // Writes a 0 or 1 marker before the parent so the reader knows whether a nested draft
        // follows; an editable draft over a frozen one writes 1 and then the whole parent.
        if (parent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            parent.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Draft> {
        /**
         * Named arguments are evaluated in the order written, so these reads follow the exact
         * write order of writeToParcel; reordering either side corrupts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Draft =
            Draft(
                sameDayIndex = parcel.readInt(),
                creationTimestampMs = parcel.readLong(),
                preview = Preview.CREATOR.createFromParcel(parcel),
                dir = parcel.readSerializable() as File,
                durationMs = parcel.readLong(),
                parent = if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
                )

        override fun newArray(size: Int) = arrayOfNulls<Draft>(size)
    }

    data class Preview(val uri: Uri, val rotation: Rotation) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(uri, flags)
            // Rotation is stored by its enum name and restored with valueOf, which throws if the
            // name matches no constant.
            out.writeString(rotation.name)
        }

        companion object {
            val EMPTY: Preview = Preview(Uri.EMPTY, Rotation.ROTATION_0)

            @JvmField
            val CREATOR: Parcelable.Creator<Preview> = object : Parcelable.Creator<Preview> {
                override fun newArray(size: Int): Array<Preview?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): Preview =
                    Preview(
                        uri = parcel.readParcelable(Preview::class.java.classLoader)!!,
                        rotation = Rotation.valueOf(parcel.readString()!!)
                    )

            }
        }
    }
}
