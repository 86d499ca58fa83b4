/*
 * Formats epoch milliseconds with the given SimpleDateFormat pattern in the US locale. It returns
 * null instead of throwing when formatting fails, for example on an invalid pattern.
 */
package com.sendbird.android.internal.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun Long.toDateString(pattern: String): String? {
    var dateStr: String? = null
    try {
        val date = Date(this)
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
        dateStr = simpleDateFormat.format(date)
    } catch (ignored: Exception) {
        // ignored
    }

    return dateStr
}
