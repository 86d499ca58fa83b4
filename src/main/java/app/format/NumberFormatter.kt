/*
 * Turns numbers into display text with fixed US and English conventions, whatever the device
 * locale is. The two count formatters share one scheme: divide by a unit size, cut to one decimal
 * and append a suffix. They differ only in where K starts.
 */
package app.format

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

object NumberFormatter {
    fun formatDecimal(value: Double): String {
        // For example, 1234.5 gives "1,234.50".
        return "%,.2f".format(Locale.ENGLISH, value)
    }

    fun formatCount(count: Int): String {
        val param = when {
            count >= 1_000_000_000_000L -> Pair(1_000_000_000_000L, "T")
            count >= 1_000_000_000L -> Pair(1_000_000_000L, "B")
            count >= 1000000 ->  Pair(1_000_000L, "M")
            count >= 10000 ->  Pair(1000L, "K")
            else ->  Pair(1L, "")
        }

        val divisor = param.first
        val units = param.second
        val formatter = NumberFormat.getInstance(Locale.US)
        // FLOOR truncates rather than rounds, so 12345 gives 12.3K here and 1999 gives "1.9K" in
        // formatShortCount. Below the threshold the value is grouped as is, so 9999 gives "9,999".
        formatter.roundingMode = RoundingMode.FLOOR
        formatter.maximumFractionDigits = 1
        return "${formatter.format(count * 1.0 / divisor)}$units".replace(".0", "")
    }

    fun formatShortCount(count: Int): String {
        val param = when {
            count >= 1_000_000_000_000L -> Pair(1_000_000_000_000L, "T")
            count >= 1_000_000_000L -> Pair(1_000_000_000L, "B")
            count >= 1000000 ->  Pair(1_000_000L, "M")
            count >= 1000 ->  Pair(1000L, "K")
            else ->  Pair(1L, "")
        }

        val divisor = param.first
        val units = param.second
        val formatter = NumberFormat.getInstance(Locale.US)
        formatter.roundingMode = RoundingMode.FLOOR
        formatter.maximumFractionDigits = 1
        return "${formatter.format(count * 1.0 / divisor)}$units".replace(".0", "")
    }
}
