package com.fenriro.sdk.core.ext

import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

private val msPerDay = TimeUnit.DAYS.toMillis(1)

fun Date.isSameDay(toDate: Date): Boolean {
    // Whole-day buckets after shifting each date by the default zone's offset at that instant,
    // daylight saving included. The zone is read on each call.
    val zone = TimeZone.getDefault()
    return (time + zone.getOffset(time)) / msPerDay == (toDate.time + zone.getOffset(toDate.time)) / msPerDay
}
