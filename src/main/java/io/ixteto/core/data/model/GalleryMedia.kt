/*
 * Represents one image or video from the gallery, identified by its URI, name, album, duration and
 * video flag. It can travel in a Parcel: writeToParcel flattens the fields, and the nested
 * Creator, reached through the static CREATOR field, rebuilds them in the same order.
 */
package io.ixteto.core.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class GalleryMedia(
    val uri: Uri,
    private val name: String,
    private val album: String,
    val duration: Long,
    val isVideo: Boolean
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryMedia) return false

        if (uri != other.uri) return false
        if (name != other.name) return false
        if (album != other.album) return false
        if (duration != other.duration) return false
        if (isVideo != other.isVideo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + album.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (if (isVideo) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GalleryMedia(uri=$uri, name=$name, album=$album, duration=$duration, isVideo=$isVideo)"
    }

    /**
     * The write order of uri, name, album, duration and flag must match what
     * Creator.createFromParcel reads; reordering either side scrambles the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeString(album)
        parcel.writeLong(duration)
        parcel.writeInt(if (isVideo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GalleryMedia> {
        override fun createFromParcel(parcel: Parcel): GalleryMedia {
            // The !! assertions make a missing URI or null string fail here with an exception
            // instead of building a half-filled object.
            return GalleryMedia(
                parcel.readParcelable<Uri>(GalleryMedia::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GalleryMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcel lookup expects to find
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryMedia> = Creator()
    }
}
