package com.fenriro.sdk.core.media

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Names for exported media: a prefix and the current time down to the millisecond, without an
 * extension, e.g. "export_20240131_154501123".
 */
class MediaFileNameHelper {
    fun generateExportName(): String =
        "export_" + SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(Date())
}
