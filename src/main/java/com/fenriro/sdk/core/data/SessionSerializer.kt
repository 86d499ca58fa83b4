/*
 * Persists session state: it adds, removes or clears recordings with their effects, mirroring,
 * source type, camera flag and thumbnail. It also stores and reads back the maximum camera video
 * duration, the camera effects and the camera track parameters; the duration and track come back
 * nullable.
 */
package com.fenriro.sdk.core.data

import android.net.Uri
import com.fenriro.sdk.core.domain.SerializableCameraTrackParams
import com.fenriro.sdk.core.domain.VideoSourceType

interface SessionSerializer {
    fun clearRecordings()
    fun saveRecording(
        uri: Uri,
        effectArray: List<String>,
        isMirrored: Boolean,
        sourceType: VideoSourceType,
        isCameraEnabled: Boolean,
        thumbnailUri: Uri
    )

    fun saveMaxCameraVideoDuration(maxVideoDurationMs: Long)
    fun getMaxCameraVideoDuration(): Long?
    fun removeRecording(videoUri: Uri)
    fun deserializeCameraEffects(withTypes: Boolean = true): List<String>
    fun serializeCameraTrack(trackParams: SerializableCameraTrackParams?)
    fun deserializeCameraTrack(): SerializableCameraTrackParams?
}
