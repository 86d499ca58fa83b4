/*
 * Handles a tap on an other-profile option. It sends a bundle with one true flag that names the
 * chosen action under the request key OtherProfile:request:key, then dismisses the sheet.
 */
package ui.profile

import android.view.View
import androidx.core.os.bundleOf
import fragments.sendResult

// kind: 0 = share, 1 = block, anything else = report
class OtherProfileOptionClick(
    val fragment: OtherProfileOptionsSheet,
    val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        val i = kind

        if (i == 0) {
            // Each bundle holds exactly one key, so a receiver can tell which option was chosen by
            // the key that is present.
            sendResult(
                bundleOf(
                    Pair("OtherProfile:action:share", true)
                ),
                fragment,
                "OtherProfile:request:key"
            )
            fragment.dismiss()
        } else if (i == 1) {
            sendResult(
                bundleOf(
                    Pair("OtherProfile:action:block", true)
                ),
                fragment,
                "OtherProfile:request:key"
            )
            fragment.dismiss()
        } else {
            sendResult(
                bundleOf(
                    Pair("OtherProfile:action:report", true)
                ),
                fragment,
                "OtherProfile:request:key"
            )
            fragment.dismiss()
        }
    }
}
