/*
 * Maps a nullable sound response into a Sound, defaulting absent fields, and is exposed to Java
 * callers under the SoundMapper class name. When the duration is null or zero but an mp3 URL
 * exists, toSound first records a non-fatal Crashlytics report keyed by the sound's id and URL. It
 * then reads the duration from the file itself with MediaMetadataRetriever. Every other field is
 * copied straight across.
 */
@file:JvmName("SoundMapper")

package io.ixteto.data.repo.remote.response

import android.media.MediaMetadataRetriever
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import extensions.orZero
import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.response.SoundResponse
import app.crashlytics.CrashReporter

fun SoundResponse?.toSound(): Sound {
    // A null response yields a default Sound with no report and no metadata lookup.
    if (this == null) {
        return Sound()
    }
    // A missing or zero duration is reported and then read from the mp3 itself
    val runningTime = if ((this.runningTime != null && this.runningTime != 0) || this.mp3Url.isNullOrEmpty()) {
        // Any nonzero duration is kept as is, including a negative one. With no mp3 URL there is
        // nothing to read, so a missing duration goes through orZero.
        this.runningTime.orZero()
    } else {
        trackSoundDurationIssue(this)
        retrieveSoundDuration(mp3Url)
    }
    return Sound(
        id = id.orZero(),
        title = title.orEmpty(),
        type = type.orEmpty(),
        artist = artist.orEmpty(),
        thumbnailUrl = thumbnailUrl.orEmpty(),
        mp3Url = mp3Url.orEmpty(),
        streamingUrl = streamingUrl.orEmpty(),
        runningTime = runningTime,
        useCount = useCount.orZero()
    )
}

/**
 * Sets the current user id and the sound's id and URL as custom keys, then records a Throwable.
 * Its real stack trace is replaced by one fixed frame, so every such report carries the same
 * trace.
 */
private fun trackSoundDurationIssue(response: SoundResponse) {
    Firebase.crashlytics.apply {
        setUserId(CrashReporter.userId.toString())
        setCustomKeys(
            CustomKeysAndValues.Builder()
                .putInt("soundId", response.id.orZero())
                .putString("soundUrl", response.mp3Url.orEmpty())
                .build()
        )
        val throwableWithStackTrace = Throwable()
        throwableWithStackTrace.stackTrace = arrayOf(
            StackTraceElement(
                /* declaringClass = */ "SoundZeroDurationIssue",
                /* methodName = */ "",
                /* fileName = */ "SoundZeroDurationIssue",
                /* lineNumber = */ 0
            )
        )
        recordException(throwableWithStackTrace)
    }
}

/**
 * Returns whole seconds, because the extracted duration is in milliseconds and is divided by 1000,
 * e.g. "215432" becomes 215. If setting the source or extracting throws, the result stays at its
 * initial 0.
 */
private fun retrieveSoundDuration(mp3Url: String?): Int {
    val mediaMetadataRetriever = MediaMetadataRetriever()
    var runningTime = 0
    try {
        mediaMetadataRetriever.setDataSource(mp3Url)
        val durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // Released here on success and again in the catch on failure, so the retriever is freed on
        // both paths.
        mediaMetadataRetriever.release()
        runningTime = durationStr?.toIntOrNull().orZero() / 1000
    } catch (ignored: Exception) {
        mediaMetadataRetriever.release()
    }
    return runningTime
}
