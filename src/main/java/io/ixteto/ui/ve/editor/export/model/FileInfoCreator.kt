package io.ixteto.ui.ve.editor.export.model

import android.os.Parcel
import android.os.Parcelable

/**
 * FileInfo's case (24) of the app's merged Parcelable creator (app.parcel.TypedParcelCreator, left
 * out with the library classes it merges): reads the fields in writeToParcel's order.
 */
class FileInfoCreator(private val kind: Int) : Parcelable.Creator<FileInfo> {
    override fun createFromParcel(source: Parcel): FileInfo = FileInfo(
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readString().orEmpty(),
        source.readInt() != 0,
    )

    override fun newArray(size: Int): Array<FileInfo?> = arrayOfNulls(size)
}
