/*
 * States an export can report: in progress, finished, failed, inactive or stopped. Only Success
 * and Error can travel through a Parcel. Success writes the video count, each video, both URIs and
 * then the bundle, and its Parcel constructor must read them back in exactly that order.
 */
package com.fenriro.sdk.export.data

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

sealed class ExportResult {

    data class Progress(
        val preview: Uri,
        val audioUri: Uri? = null,
        val percentage: Int = 0,
    ) : ExportResult()

    data class Success(
        val videoList: List<ExportedVideo>,
        val preview: Uri,
        val metaUri: Uri,
        val additionalExportData: Bundle,
    ) : ExportResult(), Parcelable {
        constructor(parcel: Parcel) : this(
            videoList = mutableListOf<ExportedVideo>().apply {
                // The count written first by writeToParcel says how many videos follow; for
                // example, 2 reads two ExportedVideo entries in turn.
                repeat(parcel.readInt()) {
                    add(parcelableCreator<ExportedVideo>().createFromParcel(parcel))
                }
            },
            preview = parcel.readParcelable(Success::class.java.classLoader)!!,
            metaUri = parcel.readParcelable(Success::class.java.classLoader)!!,
            additionalExportData = parcel.readBundle(Success::class.java.classLoader)!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(videoList.size)

                // Each video is written inline with no per-item type header, which matches the
                // creator-based read in the Parcel constructor.
                videoList.forEach {
                    it.writeToParcel(this, flags)
                }

                writeParcelable(preview, flags)
                writeParcelable(metaUri, flags)
                writeBundle(additionalExportData)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel) = Success(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Success>(size)
        }
    }


    data class Error(val type: ExportError) : ExportResult(), Parcelable {
        /**
         * The enum is stored by name, so valueOf throws if the name does not match an ExportError
         * constant.
         */
        constructor(parcel: Parcel) : this(ExportError.valueOf(parcel.readString()!!))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel) = Error(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Error>(size)
        }
    }

    object Inactive : ExportResult()

    data class Stopped(val reason: ExportStopReason) : ExportResult()
}
