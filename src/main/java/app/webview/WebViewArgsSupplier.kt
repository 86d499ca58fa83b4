/*
 * Supplies one launch argument per index: 0 a back-press callback, 1 the url extra, any other
 * index the title extra.
 */
package app.webview

import android.os.Build
import io.ixteto.ui.v2.webview.WebViewActivity
import web.BackPressCallback as BackPressTarget
import io.ixteto.ui.v2.webview.model.WebViewTitle

class WebViewArgsSupplier(

    private val activity: WebViewActivity,
    private val index: Int,

    ) : (() -> Any?) {

    override fun invoke(): Any? {

        return when (index) {

            0 -> BackPressTarget(activity)

            1 -> activity.intent.getStringExtra("url") // url

            else -> { // title

                val intent = activity.intent
                // From SDK 33 the typed overload is used; earlier, the as? cast returns null if
                // the extra is missing or of another type.
                if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra("title", WebViewTitle::class.java)
                else intent.getSerializableExtra("title") as? WebViewTitle
            }
        }
    }
}
