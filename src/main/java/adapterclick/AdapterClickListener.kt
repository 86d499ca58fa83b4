package adapterclick

import android.view.View
import app.reply.adapter.ReplyAdapter

/**
 * The app's click listeners on a list adapter that R8 grouped as one class switching on [kind]:
 * 9 is the highlighted reply row's overlay, whose tap closes the row's action bar.
 */
class AdapterClickListener(private val adapter: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            9 -> (adapter as ReplyAdapter).restoreActions()
        }
    }
}
