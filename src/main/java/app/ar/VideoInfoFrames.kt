package app.ar

import io.ixteto.lib.model.VideoInfo

/** Where a clip's thumbnail is taken by default: its first frame after trimming, in microseconds. */
val VideoInfo.defaultFrameTimeUs: Long get() = startMs * 1000L

/** A thumbnail frame picked by the user, in microseconds; clips carry none, so 0 (none picked). */
val VideoInfo.selectedFrameTimeUs: Long get() = 0L
