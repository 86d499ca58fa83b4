/*
 * Describes a video source: its uri, mutable millisecond trim bounds and rotation, speed, an extra
 * audio track with its volume, and an optional image.
 */
package com.fenriro.sdk.core.media

import android.net.Uri
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.domain.VideoSourceType

interface VideoDetails {
    val sourceUri: Uri
    val durationMs: Long
    val speed: Float
    val pipApplied: Boolean
    var playFromMs: Long
    var playToMs: Long
    var rotation: Rotation
    val type: VideoSourceType
    val mimeType: String
    val containsAudio: Boolean
    val additionalAudioSourceUri: Uri
    val additionalAudioSourceVolume: Float
    var imageSourceUri: Uri?
}
