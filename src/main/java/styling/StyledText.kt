package styling

import android.content.Context
import androidx.core.text.HtmlCompat
import style.TextStyle

/**
 * Builds the app's styled texts: a string whose markup sets its styles.
 */
object StyledText {
    @JvmStatic
    fun build(context: Context, text: String, style: TextStyle): CharSequence =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
