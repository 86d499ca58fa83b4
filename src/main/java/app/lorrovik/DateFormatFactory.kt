/*
 * Builds a new "yyyy-MM-dd HH:mm:ss" formatter on each call, set to the device zone for type 0 and
 * to UTC for any other type.
 */
package app.lorrovik

import java.text.SimpleDateFormat
import java.util.TimeZone

class DateFormatFactory(val type: Int) : Function0<SimpleDateFormat> {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
        timeZone = if (type == 0) TimeZone.getDefault() else TimeZone.getTimeZone("UTC")
    }
    companion object {
        val LOCAL = DateFormatFactory(0)
        val UTC = DateFormatFactory(1)
    }
}
