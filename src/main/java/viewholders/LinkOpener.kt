/*
 * Opens a link string in an ACTION_VIEW activity started from the profile fragment. Any failure is
 * reported as a wrong-URL-format message.
 */
package viewholders

import android.content.Intent
import android.net.Uri

import com.bumptech.glide.convertToUnicodeUrl

import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment

import ui.videogrid.adapter.ProfileCallback

internal class LinkOpener(private val receiver: ProfileCallback) : (String) -> Unit {
    override fun invoke(link: String) {
        // The cast sits outside runCatching, so a receiver that is not an OtherProfileFragment
        // throws instead of showing the message.
        val fragment = receiver as OtherProfileFragment
        // Errors from parsing the URL or starting the activity, such as no app handling it, are
        // caught here and turned into the error message.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link.convertToUnicodeUrl())
            fragment.startActivity(intent)
        }.onFailure {
            fragment.messageHelper().showMessage(R.string.error_wrong_url_format, null)
        }
    }
}
