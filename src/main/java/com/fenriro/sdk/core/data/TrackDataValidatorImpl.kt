/*
 * Checks a local audio track in a fixed order: scheme, then audio type by path, then readable
 * duration and minimum length, and last the wav header. The first failing check decides the
 * result.
 */
package com.fenriro.sdk.core.data

import android.net.Uri
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.ext.isFileUrl
import com.fenriro.sdk.core.ext.isNetworkUrl
import com.fenriro.sdk.core.media.DurationExtractor
import com.fenriro.sdk.core.media.WavHeaderReader
import java.io.File
import java.io.IOException
import java.util.Locale

class TrackDataValidatorImpl(private val audioDurationExtractor: DurationExtractor) : TrackDataValidator {
    override fun validateByUri(trackUri: Uri, minTrackDurationMs: Long): TrackDataValidationResult {
        if (trackUri.isNetworkUrl()) return TrackDataValidationResult.NETWORK_URL
        if (trackUri.isFileUrl().not()) return TrackDataValidationResult.WRONG_PATH

        // requireNotNull throws IllegalArgumentException outside the try below if the uri has no
        // path.
        val audioPath = requireNotNull(trackUri.path)

        if (SupportedMediaResourceType.findType(audioPath) != SupportedMediaResourceType.AUDIO) {
            return TrackDataValidationResult.UNSUPPORTED_FORMAT
        }

        // Both exception types mean the duration could not be read, so they become BROKEN_FILE
        // instead of propagating.
        val durationMilliSec = try {
            audioDurationExtractor.extractDurationMilliSec(audioPath)
        } catch (exc: IOException) {
            return TrackDataValidationResult.BROKEN_FILE
        } catch (exc: IllegalArgumentException) {
            return TrackDataValidationResult.BROKEN_FILE
        }

        // Example: a 2000 ms track against a 3000 ms minimum returns MIN_DURATION; exactly 3000 ms
        // passes.
        if (durationMilliSec < minTrackDurationMs) return TrackDataValidationResult.MIN_DURATION

        // .wav files are accepted only when the header declares audio format 1
        val fileExtension = File(audioPath).extension
        if (fileExtension.lowercase(Locale.ENGLISH) == WAV_EXTENSION) {
            val wavHeader = WavHeaderReader.read(audioPath)
            // An unreadable header (null) also gives UNSUPPORTED_FORMAT, since null never equals
            // 1.
            if (wavHeader?.audioFormat?.toInt() != 1) return TrackDataValidationResult.UNSUPPORTED_FORMAT
        }

        return TrackDataValidationResult.ACCEPTABLE
    }

    companion object {
        private const val WAV_EXTENSION = "wav"
    }
}
