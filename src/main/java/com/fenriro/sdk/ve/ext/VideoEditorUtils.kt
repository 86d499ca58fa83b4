/*
 * Builds VideoRecordRange entries for gallery videos and checks picked media URIs, using
 * Koin-injected validators and a compatibility detector. Range creation reads the file's duration,
 * clamps the requested window to it and returns null when that fails; the shorter overloads only
 * fill in defaults. Validation looks up each URI's MIME type, sends videos and pictures to their
 * own validators and stops at the first invalid file.
 */
package com.fenriro.sdk.ve.ext

import android.content.Context
import android.net.Uri

import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.SDKCompatibilityDetector
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.data.MediaDataGalleryValidator
import com.fenriro.sdk.core.data.isValidFile
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.ext.getMimeTypeByContentResolver
import com.fenriro.sdk.core.media.DurationExtractor
import com.fenriro.sdk.ve.domain.VideoRecordRange

import java.io.IOException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

object VideoEditorUtils : KoinComponent {

    private val sdkCompatibilityDetector: SDKCompatibilityDetector by inject()

    private val videoValidator: MediaDataGalleryValidator by inject(
        qualifier = named("videoDataValidator")
    )

    private val imageValidator: MediaDataGalleryValidator by inject(
        qualifier = named("imageDataValidator")
    )

    /**
     * Computed once when the object is initialized, so Koin must be started before
     * VideoEditorUtils is first touched, and later compatibility changes are not reflected.
     */
    @JvmStatic
    val isSupportsVideoEditor = sdkCompatibilityDetector.supportsEditor()

    @JvmStatic
    fun createVideoRecordRange(
        sourceUri: Uri,
        context: Context,
        playFromMs: Long = 0,
        playToMs: Long? = null,
        rotation: Rotation = Rotation.ROTATION_0,
        pipApplied: Boolean,
        containsAudio: Boolean
    ): VideoRecordRange? {
        // An IllegalArgumentException or IOException from the duration read or the range
        // constructor yields null rather than propagating.
        return try {
            val videoDuration =
                DurationExtractor().extractDurationMilliSec(context, sourceUri)

            // Negative starts become 0.
            val playFromFinal = playFromMs.coerceAtLeast(0L)
            // A missing end means the full duration, and an end past it is clamped: playToMs 9000
            // on a 6000 ms video gives 6000.
            val playToFinal = (playToMs ?: videoDuration).coerceAtMost(videoDuration)
            // Speed starts at 1.0 and the type is always GALLERY for ranges built here.
            VideoRecordRange(
                durationMs = videoDuration,
                speed = 1.0f,
                sourceUri = sourceUri,
                rotation = rotation,
                playFromMs = playFromFinal,
                playToMs = playToFinal,
                type = VideoSourceType.GALLERY,
                pipApplied = pipApplied,
                containsAudio = containsAudio
            )
        } catch (ex: IllegalArgumentException) {
            return null
        } catch (ex: IOException) {
            return null
        }
    }

    @JvmStatic
    fun createVideoRecordRange(
        sourceUri: Uri,
        context: Context,
        playFromMs: Long,
        playToMs: Long?,
        pipApplied: Boolean,
        containsAudio: Boolean
    ): VideoRecordRange? {
        // Java-facing overload that fixes rotation at ROTATION_0.
        return createVideoRecordRange(
            sourceUri = sourceUri,
            context = context,
            playFromMs = playFromMs,
            playToMs = playToMs,
            rotation = Rotation.ROTATION_0,
            pipApplied = pipApplied,
            containsAudio = containsAudio
        )
    }

    @JvmStatic
    fun createVideoRecordRange(
        sourceUri: Uri,
        context: Context,
        playFromMs: Long,
        pipApplied: Boolean,
        containsAudio: Boolean
    ): VideoRecordRange? {
        // Leaves playToMs null so the range runs to the end of the file.
        return createVideoRecordRange(
            sourceUri = sourceUri,
            context = context,
            playFromMs = playFromMs,
            playToMs = null,
            rotation = Rotation.ROTATION_0,
            pipApplied = pipApplied,
            containsAudio = containsAudio
        )
    }

    @JvmStatic
    fun createVideoRecordRange(
        sourceUri: Uri,
        context: Context,
        pipApplied: Boolean,
        containsAudio: Boolean
    ): VideoRecordRange? {
        // Plays the whole file from 0.
        return createVideoRecordRange(
            sourceUri = sourceUri,
            context = context,
            playFromMs = 0,
            playToMs = null,
            rotation = Rotation.ROTATION_0,
            pipApplied = pipApplied,
            containsAudio = containsAudio
        )
    }

    /**
     * An empty list counts as valid; a URI whose MIME type cannot be resolved is skipped, not
     * rejected.
     */
    @JvmStatic
    fun isValidData(context: Context, uris: List<Uri>): Boolean {
        if (uris.isEmpty()) return true

        var anyResolved = false
        for (uri in uris) {
            uri.getMimeTypeByContentResolver(context)?.let { mimeType ->
                val valid = when (SupportedMediaResourceType.findTypeByMimeType(mimeType)) {
                    // Only video and picture types have validators; any other resolved type fails
                    // the whole check.
                    SupportedMediaResourceType.VIDEO -> videoValidator.getValidationResult(uri).isValidFile()
                    SupportedMediaResourceType.PICTURE -> imageValidator.getValidationResult(uri).isValidFile()
                    else -> false
                }
                // Returns from isValidData itself, since this is a non-local return out of the
                // inlined let.
                if (!valid) return false
                anyResolved = true
            }
        }
        // Reached when every resolvable uri is valid, or when no uri's mime type could be resolved.
        return anyResolved
    }
}
