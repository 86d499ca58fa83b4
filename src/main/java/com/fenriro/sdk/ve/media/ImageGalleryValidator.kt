/*
 * Checks whether a URI points to a readable picture and caches the verdict for each URI.
 * getValidationResult answers UNSUPPORTED_FORMAT for Uri.EMPTY. Otherwise it uses the cached
 * result, or runs validateImage and stores what it returns, and then logs how long this took.
 * validateImage first checks the MIME type from the content resolver, then decodes only the image
 * bounds from a file descriptor.
 */
package com.fenriro.sdk.ve.media

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.data.MediaDataGalleryValidator
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.ext.getMimeTypeByContentResolver
import com.fenriro.sdk.core.ext.obtainReadFileDescriptor
import kotlin.io.use

internal class ImageGalleryValidator(private val context: Context): MediaDataGalleryValidator {

    /**
     * Failures are cached too, and nothing is ever removed, so each URI is checked only once.
     */
    private val validationResults: MutableMap<Uri, MediaValidationResultType> = mutableMapOf()

    override fun getValidationResult(uri: Uri): MediaValidationResultType {
        val timestampBefore = SystemClock.elapsedRealtime()
        val validationResult = if (uri == Uri.EMPTY) {
            // an empty uri is treated as an unsupported format
            MediaValidationResultType.UNSUPPORTED_FORMAT
        } else {

            val fromCache = validationResults[uri]
            if (fromCache != null) {
                fromCache
            } else {
                val validatedResults = validateImage(uri)
                this.validationResults[uri] = validatedResults
                validatedResults
            }
        }
        val timestampAfter = SystemClock.elapsedRealtime()
        // The log looks up the MIME type again, so even a cache hit makes a content resolver
        // query.
        logVEEvent { "validateMedia takes: ${timestampAfter - timestampBefore} ms for: $uri type: ${uri.getMimeTypeByContentResolver(context)} res: $validationResult" }

        return validationResult
    }


    /**
     * A missing or non-picture MIME type gives UNSUPPORTED_FORMAT; a file that cannot be opened or
     * decoded gives BROKEN_FILE.
     */
    private fun validateImage(uri: Uri): MediaValidationResultType {
        val imageMime = uri.getMimeTypeByContentResolver(context)
                ?: return MediaValidationResultType.UNSUPPORTED_FORMAT
        val type = SupportedMediaResourceType.findTypeByMimeType(imageMime)
        if (type != SupportedMediaResourceType.PICTURE) {
            return MediaValidationResultType.UNSUPPORTED_FORMAT
        }

        return try {
            context.obtainReadFileDescriptor(uri)?.use {
                val options = BitmapFactory.Options()
                // Only the header is read and no pixels are allocated; if decoding fails, outWidth
                // and outHeight are set to -1.
                options.inJustDecodeBounds = true

                BitmapFactory.decodeFileDescriptor(it.fileDescriptor, null, options)
                if (options.outHeight == -1 || options.outWidth == -1) {
                    MediaValidationResultType.BROKEN_FILE
                } else {
                    MediaValidationResultType.VALID_FILE
                }
            } ?: MediaValidationResultType.BROKEN_FILE
        } catch (e: Exception) {
            // Any exception from opening or decoding counts as a broken file, not an unsupported
            // format.
            MediaValidationResultType.BROKEN_FILE
        }
    }
}
