/*
 * Holds a session's type, its video records and an optional music track as one serializable value.
 */
package com.fenriro.sdk.core.data

import com.fenriro.sdk.core.media.VideoDetails
import java.io.Serializable

data class Session(
    val type: SessionType,
    val videoRecords: List<VideoDetails>,
    val musicTrack: TrackData?
) : Serializable
