package links

import android.view.View

/** Takes the taps on a text's links (LinkedTexts): [onLinkClicked] gets the tapped link's id. */
interface BindableHolder {
    fun onClick(view: View)

    fun onLinkClicked(link: String?)
}
