/*
 * One callback with three behaviors chosen by mode: mode 0 writes reply extras to an Intent, mode
 * 1 selects a reply in a ReplyBottomSheet, and any other mode sums video durations into an
 * EditorViewModel. What owner and payload must hold changes with mode.
 */
package app.feed.ui

import android.content.Intent
import app.editor2.EditorViewModel
import app.editor2.duration
import app.editor2.updateDuration
import io.ixteto.lib.model.VideoInfo
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import app.reply.adapter.ReplyData

class ReplyExtrasSetter(
    private val owner: Any?,
    private val payload: Any?,
    private val value: Int,
    private val mode: Int,
) : (Any?) -> Any? {

    /**
     * Builds mode 0, with owner as the analytic page and payload as the host.
     */
    constructor(value: Int, host: OtherProfileListener, analyticPage: String?) : this(analyticPage, host, value, 0)

    override fun invoke(arg: Any?): Any? {
        when(mode){
            0 -> {
                with(arg as Intent){
                    putExtra("mode", 3)
                    putExtra("id", value)
                    putExtra("analytic_page", owner as String? ?: (payload as OtherProfileListener).analyticPageName())
                }
            }
            1 -> {
                (arg as Number).toInt()
                val sheet = owner as ReplyBottomSheet
                val viewModel = sheet.viewModel
                val data = payload as ReplyData
                viewModel.selectReply(data)
            }
            else -> {
                arg as Throwable?
                val editor = owner as EditorViewModel
                var sum = 0L
                // Only the first value videos count; for example, durations 1000, 2000 and 3000
                // with value 2 sum to 3000.
                for (info in (payload as List<VideoInfo>).take(value)) {
                    sum += info.duration
                }
                // Summed as Long; toInt keeps only the low 32 bits if the total exceeds Int range.
                editor.updateDuration(sum.toInt())
            }
        }
        return Unit
    }

}
