/*
 * Rewrites each QnA's registerDateTime from UTC text into local-time text and wraps the results,
 * in input order, as QnaItems keyed by their list index. Both formatters are built lazily, once,
 * and shared by every call.
 */
package app.lorrovik

import io.ixteto.core.data.model.QnA
import common.QnaItem
import java.util.Calendar
import java.util.TimeZone

object LorroVikConverter {
    val utcFormat   by lazy(DateFormatFactory.UTC)
    val localFormat by lazy(DateFormatFactory.LOCAL)

    fun convertRegisterDates(qnaList: List<QnA>): ArrayList<QnaItem> {
        val cal = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return ArrayList<QnaItem>(qnaList.size).apply {
            qnaList.forEachIndexed { index, qna ->
                // Falls back to the unchanged item when the date cannot be parsed
                val converted = runCatching {
                    // A null parse result makes the !! throw, and runCatching catches that just
                    // like a parse error.
                    cal.time = utcFormat.parse(qna.registerDateTime)!!
                    qna.copy(registerDateTime = localFormat.format(cal.time))
                }.getOrDefault(qna)
                add(QnaItem(index.toString(), converted, false))
            }
        }
    }
}
