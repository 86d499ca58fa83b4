package com.fenriro.sdk.core.ext

import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

private val msPerDay = TimeUnit.DAYS.toMillis(1)
private val timeZoneOffsetMs = TimeZone.getDefault().rawOffset.toLong()

fun Date.isSameDay(toDate: Date): Boolean {
    // Whole-day buckets after shifting by the zone's raw offset. DST is ignored, and the offset is
    // read once at load, so a later zone change is not seen.
    return (time + timeZoneOffsetMs) / msPerDay == (toDate.time + timeZoneOffsetMs) / msPerDay
}
