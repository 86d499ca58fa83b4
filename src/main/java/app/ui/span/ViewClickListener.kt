package app.ui.span

import spans.BindableHolder

/** Takes the taps on a text's links (Format.parseHyperlinks): [onLinkClicked] gets the link's id. */
interface ViewClickListener : BindableHolder {
    fun onLinkClicked(id: String?)
}
