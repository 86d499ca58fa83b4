package app.camera

import io.ixteto.lib.model.VideoInfo

// A gallery clip's numbers under the names the camera's gallery-complete event reads them by.

/** The clip's trimmed length in milliseconds. */
val VideoInfo.duration: Int get() = durationMs.toInt()

/** The clip as the event reports it: its rotation (the event's rotate field). */
val VideoInfo.videoId: Int get() = rotation
