package account.linking

import android.view.View
import io.ixteto.ui.v2.login.linkprovider.LinkProviderActivity

/**
 * kind 0 passes the activity to NavigationHelpers.openLinkProviderSelect; any other kind finishes the activity.
 */
class LinkProviderClickHandler(private val activity: LinkProviderActivity, private val kind: Int) :
    Function1<View, Unit> {
    override fun invoke(p1: View) = when (kind) {
        0 -> com.bumptech.glide.NavigationHelpers.openLinkProviderSelect(activity)
        else -> activity.finish()
    }
}
