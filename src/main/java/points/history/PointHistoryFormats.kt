package points.history

import date.util.DateFormatHolder
import java.text.DateFormat

/** The history rows' date format (year.month.day). */
fun DateFormatHolder.getYearDotDateFormat(): DateFormat = formatLazy.value
