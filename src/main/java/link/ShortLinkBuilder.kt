package link

import android.net.Uri

/**
 * The share links of feeds and profiles. The dynamic-link service that shortens them can't be had
 * here, so a link stays in its long form: the page's deep link tagged with the share session.
 */
object ShortLinkBuilder {
    /** The deep link [url] tagged with [session] (the campaign of the share). */
    fun buildLink(url: String, session: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter("utm_campaign", session).build().toString()

    /** The link to share for [link]; without the shortening service it is the link itself. */
    fun createShortLink(link: String): String = link

    fun resolveLink(link: String): String = createShortLink(link)
}
