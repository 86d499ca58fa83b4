package date.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatHolder {
    /**
     * Each formatter is built once on first use and then shared. SimpleDateFormat is not
     * thread-safe, so concurrent callers can corrupt each other's results.
     */
    private val yearDotDateFormat by lazy { DateFormatSupplier.YEAR_DOT_DATE() }
    private val defaultDateFormat by lazy { DateFormatSupplier.DEFAULT_DATE() }
    private val utcDateFormat by lazy { DateFormatSupplier.DATE_UTC() }
    val kstDateFormat by lazy { DateFormatSupplier.DATE_KST() }
    val utcDateTimeFormat by lazy { DateFormatSupplier.DATE_TIME_UTC() }
    private val usDateFormat by lazy { DateFormatSupplier.DATE_US() }
    private val koreaDateFormat by lazy { DateFormatSupplier.DATE_KOREA() }
    private val yearMonthDayTimeKoreanFormat by lazy { DateFormatSupplier.YEAR_MONTH_DAY_TIME_KOREAN() }
    private val dateTimeMinuteFormat by lazy { DateFormatSupplier.DATE_TIME_MINUTE() }
    val timeFormat by lazy { DateFormatSupplier.TIME_HOUR_MINUTE() }
    private val monthDayKoreanFormat by lazy { DateFormatSupplier.MONTH_DAY_KOREAN() }
    private val yearMonthDayKoreanFormat by lazy { DateFormatSupplier.YEAR_MONTH_DAY_KOREAN() }
    private val dayMonthFormat by lazy { DateFormatSupplier.DAY_MONTH() }
    private val dayMonthYearFormat by lazy { DateFormatSupplier.DAY_MONTH_YEAR() }
    private val monthDayFormat by lazy { DateFormatSupplier.MONTH_DAY() }
    private val yearMonthDayFormat by lazy { DateFormatSupplier.YEAR_MONTH_DAY_DASH() }

    /**
     * Formats [time] (milliseconds since the epoch) with [pattern]; an empty pattern gives the
     * app's year.month.day date.
     */
    fun format(pattern: String, time: Long): String =
        if (pattern.isEmpty()) yearDotDateFormat.format(Date(time)) else SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** A yyyy-MM-dd [day] in the order of [languageCode]'s dates (as [reformatDate]). */
    @JvmStatic
    fun format(day: String, languageCode: String): String = reformatDate(day, languageCode)

    /** The ranking header's date format (year.month.day). */
    val formatLazy = lazy { DateFormatSupplier.YEAR_DOT_DATE() }

    /**
     * Reformats a yyyy-MM-dd date for display in the given language.
     *
     * @param dateString Date in yyyy-MM-dd format.
     * @param languageCode Language code.
     * @return Reformatted date string, or the input if it cannot be parsed.
     */
    @JvmStatic
    fun reformatDate(dateString: String, languageCode: String): String {
        val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
        val date = try {
            // A parse failure returns the input unchanged, so callers always get a string back.
            apiFormat.parse(dateString)
        } catch (e: Exception) {
            return dateString
        }

        // Unlisted language codes fall back to day-month-year order.
        val pattern = when (languageCode) {
            "en" -> "MM-dd-yyyy"
            "ko" -> "yyyy-MM-dd"
            "in", "th", "vi", "id", "hi" -> "dd-MM-yyyy"
            else -> "dd-MM-yyyy"
        }

        return SimpleDateFormat(pattern, Locale.KOREA).format(date)
    }

    /**
     * Parses a registration date into a Date instance.
     *
     * @param registerDate UTC date-time string.
     * @return Parsed Date.
     */
    @JvmStatic
    fun parseRegisterDate(registerDate: String): Date {
        // A new formatter per call avoids sharing state; the string is read as UTC.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("GMT+0")
        }
        // Throws ParseException when the text does not match the pattern.
        return dateFormat.parse(registerDate)
    }

    /**
     * Formats a date as yyyy-MM-dd.
     *
     * @param date Date to format.
     * @return Formatted string.
     */
    @JvmStatic
    fun formatDateIso(date: Date): String {
        // The locale is fixed so output does not follow the device default locale.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
    }

    /**
     * Returns a Calendar set to the end of the current day.
     *
     * @return Calendar object.
     */
    @JvmStatic
    fun endOfToday(): Calendar {
        // Hour 0 with AM is midnight; moving forward a day and back one second gives 23:59:59.
        // Milliseconds keep their current value.
        return Calendar.getInstance().apply {
            set(Calendar.AM_PM, Calendar.AM)
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            add(Calendar.DATE, 1)
            add(Calendar.SECOND, -1)
        }
    }

    /**
     * Returns today's date string in yyyy-MM-dd (UTC).
     *
     * @return Today date string.
     */
    @JvmStatic
    fun todayString(): String {
        // The output follows the formatter's UTC zone, not the device zone.
        return utcDateFormat.format(Calendar.getInstance().time)
    }

    /**
     * Returns today's date string in KST (UTC+9).
     *
     * @return Today date string.
     */
    @JvmStatic
    fun todayKstString(): String {
        // A Date holds only an instant, so the formatter's zone decides the result, not this
        // calendar's.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+9"))
        return kstDateFormat.format(calendar.time)
    }

    /**
     * Returns the current month (0-11).
     *
     * @return Current month.
     */
    @JvmStatic
    fun currentMonth(): Int {
        return Calendar.getInstance().get(Calendar.MONTH)
    }

    /**
     * Returns a formatter for the language code.
     *
     * @param language ISO language code.
     * @param withYear True to include year.
     * @return DateFormat instance.
     */
    @JvmStatic
    fun getLocaleFormat(language: String, withYear: Boolean): SimpleDateFormat {
        // Returns a shared cached instance, so callers must not change its pattern or zone.
        return when (language) {
            "ko" -> {
                if (withYear) yearMonthDayKoreanFormat else monthDayKoreanFormat
            }

            "en" -> {
                if (withYear) yearMonthDayFormat else monthDayFormat
            }

            "in", "th", "vi" -> {
                if (withYear) dayMonthYearFormat else dayMonthFormat
            }

            else -> {
                if (withYear) yearMonthDayFormat else monthDayFormat
            }
        }
    }

    /**
     * Returns the start of the day that is dayCount - 1 days ago.
     *
     * @param dayCount Number of days to include.
     * @return Calendar set to start of day.
     */
    @JvmStatic
    fun startOfDaysAgo(dayCount: Int): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.AM_PM, Calendar.AM)
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            // dayCount 1 gives today, 7 gives six days ago, 0 gives tomorrow.
            add(Calendar.DATE, -(dayCount - 1))
        }
    }

    /**
     * Returns the first day of the month that is monthCount - 1 months ago,
     * or of next month when monthCount is below 1.
     *
     * @param monthCount Number of months to include.
     * @return Date for the first day of the month.
     */
    @JvmStatic
    fun firstDayOfMonthsAgo(monthCount: Int): Date {
        val monthOffset = monthCount - 1
        return Calendar.getInstance().apply {
            set(Calendar.AM_PM, Calendar.AM)
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.DATE, 1)
            // Setting day 1 before moving months keeps short months from clamping or rolling the
            // date. monthCount 1 gives this month, 3 gives two months back.
            if (monthOffset >= 0) {
                add(Calendar.MONTH, -monthOffset)
            } else {
                add(Calendar.MONTH, 1)
            }
        }.time
    }

    /**
     * Returns the current day of month (1-31).
     *
     * @return Current day of month.
     */
    /** [firstDayOfMonthsAgo] under the name the sound library's calendar gives it. */
    @JvmStatic
    fun getFirstDayOfMonth(monthCount: Int): Date = firstDayOfMonthsAgo(monthCount)

    /** [currentDayOfMonth] under the name the sound library's calendar gives it. */
    @JvmStatic
    fun today(): Int = currentDayOfMonth()

    @JvmStatic
    fun currentDayOfMonth(): Int {
        return Calendar.getInstance().get(Calendar.DATE)
    }

    /**
     * An event's period for its list row: both ends (yyyy-MM-dd HH:mm:ss, or yyyy-MM-dd) as the
     * app's year.month.day dates joined by " ~ "; an end that does not parse is shown as given.
     */
    @JvmStatic
    fun transform(startDateTime: String, endDateTime: String): String {
        fun day(text: String): String = try {
            yearDotDateFormat.format(SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).parse(text.take(10))!!)
        } catch (e: Exception) {
            text
        }
        return day(startDateTime) + " ~ " + day(endDateTime)
    }
}
