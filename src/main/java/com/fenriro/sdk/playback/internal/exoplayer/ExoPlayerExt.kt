/*
 * Converts a playback exception into the SDK's Video error, carrying the exception's error code
 * name and a message.
 */
package com.fenriro.sdk.playback.internal.exoplayer

import com.fenriro.sdk.playback.PlaybackError.Video
import com.fenriro.sdk.playback.PlaybackError.Video.Other
import com.fenriro.sdk.playback.PlaybackError.Video.Remote
import com.fenriro.sdk.playback.PlaybackError.Video.Renderer
import com.fenriro.sdk.playback.PlaybackError.Video.Source
import com.fenriro.sdk.playback.PlaybackError.Video.Unexpected
import java.io.IOException
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException

internal fun PlaybackException.mapToPlaybackError(): Video = when (this) {
    is ExoPlaybackException -> when (type) {
        0 -> Source(
            codeName = errorCodeName,
            msg = (cause as IOException).message
        )

        1 -> Renderer(
            codeName = errorCodeName,
            msg = (cause as Exception).message
        )

        2 -> Unexpected(
            codeName = errorCodeName,
            msg = (cause as RuntimeException).message
        )

        3 -> Remote(
            codeName = errorCodeName,
            msg = message
        )

        else -> Other(
            codeName = errorCodeName,
            msg = message
        )
    }

    else -> Other(
        codeName = errorCodeName,
        msg = message
    )
}
