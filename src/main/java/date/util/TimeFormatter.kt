package date.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone

/**
 * Utility for formatting time/duration values.
 */
object TimeFormatter {
    const val ZERO: Int = 0

    private val yearMonthDayFormat: DateFormat =
        SimpleDateFormat("yyyy-MM-dd").apply {
            timeZone = TimeZone.getTimeZone("GMT+9")
        }

    /**
     * Formats milliseconds into HH:mm:ss.
     *
     * @param durationMs Duration in milliseconds.
     * @return Formatted duration string.
     */
    @JvmStatic
    fun formatClock(durationMs: Long): String {
        // 3,723,000 ms gives "01:02:03"; hours do not wrap at 24, so 90,000,000 ms gives
        // "25:00:00".
        val seconds = durationMs % 60000L / 1000L
        val minutes = durationMs % 3600000L / 60000L
        return "${String.format("%02d", durationMs / 3600000L)}:${
            String.format(
                "%02d", minutes
            )
        }:${String.format("%02d", seconds)}"
    }

    /**
     * Formats milliseconds into mm:ss.
     *
     * @param durationMs Duration in milliseconds.
     * @return Formatted duration string.
     */
    @JvmStatic
    fun formatMinutesSeconds(durationMs: Int): String {
        // Minutes are not capped at 60: 3,723,000 ms gives "62:03".
        val minutes = durationMs / (60 * 1000)
        val seconds = (durationMs / 1000) % 60
        if (durationMs == ZERO){
            return "00:00"
        }
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Formats milliseconds into HH:mm:ss or mm:ss.
     *
     * @param duration Duration in milliseconds.
     * @return Formatted duration string.
     */
    /** A playback position in milliseconds as "mm:ss" (the music controller's sound time). */
    @JvmStatic
    fun formatMillis(positionMs: Long): String = formatMinutesSeconds(positionMs.toInt())

    /** A number of seconds as "mm:ss". */
    @JvmStatic
    fun formatSeconds(seconds: Int): String = formatMinutesSeconds(seconds * 1000)

    @JvmStatic
    fun formatDuration(duration: Long): String {
        // Only 1 ms up to just under 24 hours is formatted; zero, negatives and longer durations
        // give "00:00". The upper bound keeps toInt() in range.
        if (duration in 1 until 24 * 60 * 60 * 1000) {
            var remaining = duration.toInt() / 1000
            val seconds = remaining % 60
            remaining /= 60
            val minutes = remaining % 60
            remaining /= 60
            val hours = remaining

            val builder = StringBuilder()
            val formatter = Formatter(builder, Locale.getDefault())
            // Hours show only when nonzero: 3,723,000 ms gives "1:02:03", 125,000 ms gives
            // "02:05".
            return if (hours > ZERO) {
                formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else {
                formatter.format("%02d:%02d", minutes, seconds).toString()
            }
        }
        return "00:00"
    }

    /**
     * Returns the current time from a calendar in KST (UTC+9).
     *
     * @return Current time.
     */
    @JvmStatic
    fun nowKst(): Date {
        // The returned Date is the same instant whatever the calendar zone is.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+9"))
        return calendar.time
    }
}
