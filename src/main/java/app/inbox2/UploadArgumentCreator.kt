/*
 * Rebuilds UploadArgument instances from a Parcel for Android's Parcelable mechanism. Fields are
 * read in a fixed order that must match the order they were written.
 */
package app.inbox2

import android.os.Parcel
import android.os.Parcelable

import io.ixteto.core.data.model.Sound
import io.ixteto.data.model.AnalyticCamera
import io.ixteto.data.model.AnalyticEditor
import io.ixteto.data.model.UploadArgument

class UploadArgumentCreator : Parcelable.Creator<UploadArgument> {
    /**
     * Throws if videoPath was written as null. Each analytic object is preceded by an Int flag,
     * where 0 means null and skips its read.
     */
    override fun createFromParcel(parcel: Parcel) = UploadArgument(
        videoPath = parcel.readString()!!,
        sound = parcel.readParcelable<Sound>(UploadArgument::class.java.classLoader),
        videoRunningTime = parcel.readInt(),
        hashTag = parcel.readString(),
        analyticCamera = if (parcel.readInt() == 0) null else AnalyticCamera.CREATOR.createFromParcel(parcel),
        analyticEditor = if (parcel.readInt() == 0) null else AnalyticEditor.CREATOR.createFromParcel(parcel),
        analyticType = parcel.readString(),
        uploadTrackingCode = parcel.readString()
    )

    /**
     * Returns a null-filled array of the requested size.
     */
    override fun newArray(size: Int): Array<UploadArgument?> = arrayOfNulls(size)
}
