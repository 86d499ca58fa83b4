/*
 * Opens the stored url in WebViewActivity when the bound view is clicked. Text clicks do nothing.
 */
package ui.links

import android.content.Context
import android.content.Intent
import android.view.View
import io.ixteto.ui.v2.webview.WebViewActivity
import qu.BindableHolder

/**
 * Listener for clicking url
 **/
class UrlClickListener(private val context: Context, private val url: String) : BindableHolder {
    override fun onTextClick(item: String) {}

    override fun onClick(view: View) {
        val intent = Intent(context, WebViewActivity::class.java)
        // The address is passed as a string extra under the key "url".
        intent.putExtra("url", url)
        context.startActivity(intent)
    }
}
