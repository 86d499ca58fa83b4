package spans

import android.content.Context
import g5.buildLinkText
import links.BindableHolder

/** Texts with links: each <a href="id">part</a> of a string becomes a tappable part. */
object LinkedTexts {

    /**
     * [text] with its links drawn in [colorRes] (underlined when [underline]); a tap on one hands
     * its href to [holder]'s onLinkClicked.
     */
    fun getLinkedText(context: Context, text: String, colorRes: Int, underline: Boolean, holder: BindableHolder): CharSequence =
        buildLinkText(context, text, colorRes, underline) { holder.onLinkClicked(it) }
}
