package app.datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * SimpleDateFormat is not thread-safe, so these shared instances must not be used from several
 * threads at once.
 */
object DateFormatUtils {

    /**
     * Both display formats share one fixed GMT+9 zone, so the shown date does not follow the
     * device zone.
     */
    val phDateFormat = SimpleDateFormat("yyyy/MM/dd").apply {
        timeZone = TimeZone.getTimeZone("GMT+9")
    }

    val dateFormat = SimpleDateFormat("dd/MM/yyyy").apply {
        timeZone = TimeZone.getTimeZone("GMT+9")
    }

    /**
     * Only a default locale whose country is PH gets year-first; every other country gets
     * day-first.
     */
    fun formatByCountry(date: Date): String {
        return if (Locale.getDefault().country.lowercase() == "ph") {
            phDateFormat.format(date)
        } else {
            dateFormat.format(date)
        }
    }

    /**
     * Used for timestamps exchanged in UTC, as in 2024-01-02 03:04:05.
     */
    val utcDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Unlike the others, this format follows the device's default zone at the time the object is
     * first used.
     */
    val isoDateFormat =  SimpleDateFormat("yyyy-MM-dd").apply {
        timeZone = TimeZone.getDefault()
    }

    val attendanceTypes: List<String> = listOf(
        "ATTENDANCE",
        "ATTENDANCE_5_TIMES",
        "ATTENDANCE_10_TIMES",
        "ATTENDANCE_15_TIMES"
    )

    val celpickTypes: List<String> = listOf("CELPICK_WINNER", "CELPICK_PREDICTION_SUCCESS")

    /** The point history's transaction time as the server sends it (UTC). */
    val simpleDateFormat2 get() = utcDateTimeFormat

    /** The point history's day key (year.month.day), one header per day. */
    val simpleDateFormat3 = SimpleDateFormat("yyyy.MM.dd").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val shortDateFormat = SimpleDateFormat("MM.dd").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /** A day as month.day, for the label of a point history entry. */
    fun formatShortDate(date: Date): String = shortDateFormat.format(date)

    /** The attendance rewards, listed under the attendance label with their day. */
    val additionalList get() = attendanceTypes

    /** The rewards for the previous day's pick, labelled with that day. */
    val subNowList get() = celpickTypes
}
