package io.ixteto.lib.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A clip of a video being edited: its [id], its length once trimmed ([durationMs]) and whole
 * ([mediaDurationMs]), where it is ([uri]), where it came from ([sourceType]: camera, gallery,
 * slideshow), the trimmed range ([startMs] to [endMs]) and its [rotation].
 */
@Parcelize
data class VideoInfo(
    val id: String,
    val durationMs: Long,
    val mediaDurationMs: Long,
    val uri: Uri,
    val sourceType: String,
    val startMs: Long,
    val endMs: Long,
    val rotation: Int = 0,
    /** The playback speed the editor set for the clip (1 is normal). */
    val speed: Float = 1.0f,
) : Parcelable {

    /** R8's default-argument form: the rotation given, the rest as it is. */
    constructor(id: String, durationMs: Long, mediaDurationMs: Long, uri: Uri, sourceType: String, startMs: Long, endMs: Long, rotation: Int, defaults: Int) :
        this(id, durationMs, mediaDurationMs, uri, sourceType, startMs, endMs, rotation)

    fun durationMs(): Long = durationMs

    /** The trimmed length, as the Java coroutine bodies read it. */
    fun getDuration(): Long = durationMs
}
