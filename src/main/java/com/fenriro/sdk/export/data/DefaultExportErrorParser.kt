package com.fenriro.sdk.export.data

import com.fenriro.sdk.export.internal.exceptions.ExportDecodingException
import com.fenriro.sdk.export.internal.exceptions.ExportEncodingException
import com.fenriro.sdk.export.internal.exceptions.ExportProcessException

/**
 * Codec failures while decoding or encoding are codec errors, a failed processing step is an
 * internal error, anything else is unknown.
 */
class DefaultExportErrorParser : ExportErrorParser {
    override fun parse(exception: Throwable?): ExportError = when (exception) {
        is ExportDecodingException, is ExportEncodingException -> ExportError.CODEC_ERROR
        is ExportProcessException -> ExportError.INTERNAL_ERROR
        else -> ExportError.UNKNOWN_ERROR
    }
}
