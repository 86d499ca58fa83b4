package app.profile.actions

import android.view.View
import app.reply.adapter.ReplyAdapter
import app.reply.adapter.ReplyData
import com.bumptech.glide.e_2

/**
 * The app's item click handlers that R8 grouped as one class switching on [kind] (a click
 * listener, a view callback and a posted task): 2 with a reply row opens the profile of the
 * reply's writer.
 */
class ItemClickListener(private val kind: Int, private val first: Any?, private val second: Any?) :
    View.OnClickListener, (View) -> Unit, Runnable {

    override fun onClick(view: View) = run()

    override fun invoke(view: View) = run()

    override fun run() {
        when (kind) {
            2 -> if (second is ReplyData) {
                val sheet = (first as ReplyAdapter).bottomSheetHolder?.sheet ?: return
                e_2.p0(sheet, second.profile.id, second.profile.nickname, sheet.page)
            }
        }
    }
}
