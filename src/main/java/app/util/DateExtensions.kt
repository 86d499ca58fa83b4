package app.util

import date.util.DateFormatHolder
import java.util.Date

/** The date as yyyy-MM-dd (DateFormatHolder.formatDateIso). */
fun Date.formatDateIso(): String = DateFormatHolder.formatDateIso(this)
