/*
 * Builds a maintenance notice from a server response: a local date range string plus a message in
 * the requested language. fromResponse parses the UTC start and end times and moves them into the
 * device time zone. It then formats them with the country-dependent pattern from getDateFormat.
 * Any exception along the way yields an empty notice instead of propagating.
 */
package app.inbox2

import io.ixteto.core.data.model.response.MaintenanceInfoResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import date.util.DateFormatHolder

object MaintenanceInfoMapper {
    // Date pattern depends on the device's country
    private fun getDateFormat(): SimpleDateFormat {
        // The country code is lowercased so that upper-case region codes such as "PH" still match
        // the cases below.
        val country = Locale.getDefault().country.lowercase()
        return when (country) {
            "ph" -> MaintenanceInfo.yyyyMMDDFormatter
            "id", "in", "th", "vn" -> MaintenanceInfo.ddMMYYYYFormatter
            else -> MaintenanceInfo.mmDDYYYYFormatter
        }
    }

    fun fromResponse(
        response: MaintenanceInfoResponse,
        languageCode: String,
    ): MaintenanceInfo {
        val timeFormatter = DateFormatHolder.utcDateTimeFormat
        return try {
            val calFrom = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val calTo = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

            // A missing time is parsed as an empty string. If parsing throws, the catch returns an
            // empty notice; if it returns null, dateLoc becomes empty.
            val dateFrom = timeFormatter.parse(response.startDateTime ?: "")
            val dateTo = timeFormatter.parse(response.endDateTime ?: "")
            val dateLoc =
                if (dateFrom != null && dateTo != null) {
                    calFrom.time = dateFrom
                    calTo.time = dateTo

                    // The dates are set while the calendars are in UTC, and only then is the zone
                    // switched, so the YEAR, MONTH and DAY_OF_MONTH reads below give local-zone
                    // values.
                    calFrom.timeZone = TimeZone.getDefault()
                    calTo.timeZone = TimeZone.getDefault()

                    // For example, a window within one local day gives "<date>~<time>" on one
                    // line, while a window ending on a later local day gives "<date>~", a line
                    // break, then the end date.
                    val isSameDate =
                        calFrom.get(Calendar.YEAR) == calTo.get(Calendar.YEAR) &&
                            calFrom.get(Calendar.MONTH) == calTo.get(Calendar.MONTH) &&
                            calFrom.get(Calendar.DAY_OF_MONTH) == calTo.get(Calendar.DAY_OF_MONTH)
                    val dateFormat = getDateFormat()
                    "${dateFormat.format(calFrom.time)}~${if (isSameDate) "" else "\n"}" +
                        if (isSameDate) {
                            DateFormatHolder.timeFormat.format(calTo.time)
                        } else {
                            dateFormat.format(calTo.time)
                        }
                } else {
                    ""
                }

            // The message is chosen by languageCode. Unmatched codes such as "fr" fall back to
            // enMsg, and a null message becomes an empty string.
            MaintenanceInfo(
                dateLoc,
                when (languageCode) {
                    "vi" -> response.viMsg
                    "ko" -> response.koMsg
                    "hi" -> response.hiMsg
                    "th" -> response.thMsg
                    "in" -> response.inMsg
                    else -> response.enMsg
                }.orEmpty(),
            )
        } catch (e: Exception) {
            // Any failure gives an empty date and an empty message rather than a partly filled
            // notice.
            MaintenanceInfo("", "")
        }
    }
}
