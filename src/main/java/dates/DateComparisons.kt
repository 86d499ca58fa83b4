package dates

import java.util.Calendar

/** The date checks that group chat messages into days and runs. */
object DateComparisons {
    /** Whether both times fall on the same calendar day, in this device's time zone. */
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /** Whether both times fall in the same minute, so the messages show as one run. */
    fun isCloseInTime(first: Long, second: Long): Boolean = first / 60_000L == second / 60_000L
}
