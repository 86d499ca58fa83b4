/*
 * Holds a maintenance notice's time text and message, with three shared formatters that differ
 * only in date field order.
 */
package app.inbox2

import java.text.SimpleDateFormat

data class MaintenanceInfo(
    val time: String,
    val msg: String
) { companion object { val yyyyMMDDFormatter = SimpleDateFormat("yyyy/MM/dd HH:mm"); val ddMMYYYYFormatter = SimpleDateFormat("dd/MM/yyyy HH:mm"); val mmDDYYYYFormatter = SimpleDateFormat("MM/dd/yyyy HH:mm") }
}
