/*
 * Describes one trimmed video clip in an edit: its source, playback window, speed, rotation,
 * drawing and audio settings, and whether picture-in-picture was applied. Instances are Android
 * Parcelables, so writeToParcel and the CREATOR companion must write and read the same fields in
 * the same order. Equality and hashing are written by hand over every property, including the
 * mutable window and rotation.
 */
package com.fenriro.sdk.ve.domain

import android.net.Uri
import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable

import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.media.VideoDetails
import com.fenriro.sdk.ve.data.VideoDrawParams

import java.util.UUID

/**
 * Because playFromMs defaults to 0 and playToMs to durationMs, a range built without them plays
 * the whole clip.
 */
data class VideoRecordRange(
    val mediaId : ParcelUuid = ParcelUuid(UUID.randomUUID()),
    override val durationMs: Long,
    override val speed: Float,
    override val sourceUri: Uri,
    override val mimeType: String = "video/mp4",
    override var playFromMs: Long = 0L,
    override var playToMs: Long = durationMs,
    override var rotation: Rotation = Rotation.ROTATION_0,
    val drawParams: VideoDrawParams = VideoDrawParams.DEFAULT,
    override val type: VideoSourceType,
    override var imageSourceUri: Uri? = null,
    override val pipApplied: Boolean,
    override val additionalAudioSourceUri: Uri = Uri.EMPTY,
    override val additionalAudioSourceVolume: Float = 1f,
    override val containsAudio: Boolean,
) : Parcelable, VideoDetails {

    /**
     * Gives the trimmed length and ignores speed, so playFromMs 1000 and playToMs 4000 give 3000.
     */
    fun providePlaybackDurationMs(): Long =
        playToMs - playFromMs

    /**
     * Replaces the rotation in place with whatever Rotation.rotate returns, which also changes
     * this instance's equals and hashCode.
     */
    fun rotate() {
        rotation = rotation.rotate()
    }

    /**
     * Compares every constructor property, so changing playFromMs, playToMs, rotation or
     * imageSourceUri on a stored instance changes how it compares and hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoRecordRange) return false

        if (mediaId != other.mediaId) return false
        if (durationMs != other.durationMs) return false
        // Float.compareTo makes NaN equal to NaN and keeps -0.0 apart from 0.0, which matches
        // Float.hashCode below.
        if (speed.compareTo(other.speed) != 0) return false
        if (sourceUri != other.sourceUri) return false
        if (mimeType != other.mimeType) return false
        if (playFromMs != other.playFromMs) return false
        if (playToMs != other.playToMs) return false
        if (rotation != other.rotation) return false
        if (drawParams != other.drawParams) return false
        if (type != other.type) return false
        if (imageSourceUri != other.imageSourceUri) return false
        if (pipApplied != other.pipApplied) return false
        if (additionalAudioSourceUri != other.additionalAudioSourceUri) return false
        if (additionalAudioSourceVolume.compareTo(other.additionalAudioSourceVolume) != 0) return false
        if (containsAudio != other.containsAudio) return false

        return true
    }

    /**
     * Combines the same fields in the same order as equals with the 31 multiplier, so equal ranges
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        result = 31 * result + durationMs.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + sourceUri.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + playFromMs.hashCode()
        result = 31 * result + playToMs.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + drawParams.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (imageSourceUri?.hashCode() ?: 0)
        // Booleans contribute 1 or 0
        result = 31 * result + (if (pipApplied) 1 else 0)
        result = 31 * result + additionalAudioSourceUri.hashCode()
        result = 31 * result + additionalAudioSourceVolume.hashCode()
        result = 31 * result + (if (containsAudio) 1 else 0)
        return result
    }

    /**
     * Zero declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format, and createFromParcel reads in exactly this order,
     * so adding, removing or moving a field must change both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeParcelable(mediaId, flags)
            writeLong(durationMs)
            writeFloat(speed)
            writeParcelable(sourceUri, flags)
            writeString(mimeType)
            writeLong(playFromMs)
            writeLong(playToMs)
            // Enums travel by name, so renaming a constant makes valueOf throw
            // IllegalArgumentException for parcels written earlier.
            writeString(rotation.name)
            // Written inline through its own writeToParcel rather than writeParcelable, so it is
            // read back directly through VideoDrawParams.CREATOR.
            drawParams.writeToParcel(out, flags)
            writeString(type.name)
            // This is the only nullable field, and the reader accepts null here.
            writeParcelable(imageSourceUri, flags)
            writeInt(if (pipApplied) 1 else 0)
            writeParcelable(additionalAudioSourceUri, flags)
            writeFloat(additionalAudioSourceVolume)
            writeInt(if (containsAudio) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoRecordRange> {
        override fun createFromParcel(parcel: Parcel): VideoRecordRange {
            // The non-null fields are asserted with !!, so a parcel holding null in one of them
            // throws NullPointerException.
            val mediaId = parcel.readParcelable<ParcelUuid>(VideoRecordRange::class.java.classLoader)!!
            val durationMs = parcel.readLong()
            val speed = parcel.readFloat()
            val sourceUri = parcel.readParcelable<Uri>(VideoRecordRange::class.java.classLoader)!!
            val mimeType = parcel.readString()!!
            val playFromMs = parcel.readLong()
            val playToMs = parcel.readLong()
            val rotation = Rotation.valueOf(parcel.readString()!!)
            val drawParams = VideoDrawParams.CREATOR.createFromParcel(parcel)
            val type = VideoSourceType.valueOf(parcel.readString()!!)
            val imageSourceUri = parcel.readParcelable<Uri>(VideoRecordRange::class.java.classLoader)
            // Booleans are written as 1 or 0, and any nonzero int reads back as true.
            val pipApplied = parcel.readInt() != 0
            val additionalAudioSourceUri = parcel.readParcelable<Uri>(VideoRecordRange::class.java.classLoader)!!
            val additionalAudioSourceVolume = parcel.readFloat()
            val containsAudio = parcel.readInt() != 0
            return VideoRecordRange(
                mediaId, durationMs, speed, sourceUri, mimeType, playFromMs, playToMs, rotation,
                drawParams, type, imageSourceUri, pipApplied, additionalAudioSourceUri,
                additionalAudioSourceVolume, containsAudio
            )
        }

        override fun newArray(size: Int): Array<VideoRecordRange?> {
            return arrayOfNulls(size)
        }
    }
}
