package io.ixteto.ui.activities.main

/** The clock that the main screen's messages read the current time from. */
interface TimeSource {
    /** The current time in milliseconds since the epoch. */
    fun currentTime(): Long
}

/** The device's clock. */
fun timeSource(): TimeSource = object : TimeSource {
    override fun currentTime(): Long = System.currentTimeMillis()
}
