/*
 * Rebinds a notification item to the given profile through the view model's withProfile. Both mode
 * branches make the same call with the same arguments, so mode does not change the result.
 */
package inbox2

import io.ixteto.core.data.model.Profile
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.notification.NotificationItem

class `ProfileMapper`(
    private val viewModel: BaseInboxViewModel,
    private val profile: Profile,
    private val mode: Int
) : (NotificationItem) -> NotificationItem {
    override fun invoke(
        `p1`: NotificationItem
    ): NotificationItem =
        when (mode) {
        0 -> viewModel.withProfile(
        item = `p1`,
        profile = profile
    )
        else -> viewModel.withProfile(item = `p1`, profile = profile)
    }
}
