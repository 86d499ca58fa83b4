package styling

import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * The app's styled-text binding adapter: shows a string resource with the styling of its markup.
 */
object LazyValues {
    @JvmStatic
    fun setStyledText(view: TextView, text: String?) {
        view.text = if (text == null) null else HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
