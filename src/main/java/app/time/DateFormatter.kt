package app.time

import date.util.DateFormatHolder

/** The level screen's dates: a yyyy-MM-dd day shown in the order of the user's language. */
object DateFormatter {
    fun formatDateIso(day: String, languageCode: String): String = DateFormatHolder.reformatDate(day, languageCode)
}
