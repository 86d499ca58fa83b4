/*
 * Counts down to the view model's endDate once a second and writes the remaining time to
 * countdownText as hours, minutes and seconds. The job cancels itself right away when there is no
 * end date or it has already passed. It also cancels itself once the deadline is reached.
 */
package app.search.pick

import date.util.TimeFormatter
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stViewModel
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.delay

internal suspend fun CountdownTimerJob(viewModel: SearchPick1stViewModel) {
    val today = viewModel.endDate
    if(today == null) {
        viewModel.cancelJob()
        return
    }
    var current = TimeFormatter.nowKst()
    // An end date that has already passed never enters the loop, so countdownText keeps its
    // previous text.
    if (today.time < current.time) {
        viewModel.cancelJob()
        return
    }
    while (true) {
        if (current.time > today.time) {
            break
        }
        current = TimeFormatter.nowKst()
        val diff = today.time - current.time
        val text = if (diff > 0) {
            // A diff of 3,725,000 ms gives 3725 seconds, which splits into 1 hour, 2 minutes and 5
            // seconds and shows as "01:02:05". Hours do not wrap at 24, so 90,000 seconds shows as
            // "25:00:00".
            val totalsecs: Int = (diff / 1000).toInt()
            val seconds = totalsecs % 60
            val totalmins: Int = totalsecs / 60
            val minutes = totalmins % 60
            val hours: Int = totalsecs / 3600
            Formatter(StringBuilder(), Locale.getDefault())
                .format("%02d:%02d:%02d", hours, minutes, seconds)
                .toString()
        } else {
            "00:00:00"
        }
        viewModel.countdownText.value = text
        delay(1000L)
    }
    // This is reached only after the loop sees the current time pass the end date.
    viewModel.cancelJob()
}
