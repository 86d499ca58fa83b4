/*
 * Invoking this no-argument action for one fragment and profile either sends a FollowProfile
 * intent with the profile's id and public flag, or shows an unblock confirmation dialog whose
 * listener is ItemClickListener(1, fragment, profile).
 */
package app.profile.actions

import io.ixteto.core.data.model.Profile
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment
import app.ui.dialog.DialogHelper
import app.dialog.NeutralButton
import app.dialog.PositivePalette

class ProfileActionLambda(
    val fragment: SearchPick2ndFragment,
    val profile: Profile,
    val kind: Int
)  : () -> Unit {
    override fun invoke() {
        // Only 0 is tested, so every other value, negative included, takes the dialog path.
        when(kind)
        {
            0->{
                fragment.viewModel.sendIntent(FollowProfile(profile.id, profile.isPublic))
            }
            else->{
                val dialog = DialogHelper.createDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.sure_to_unblock_title),
                    fragment.getString(R.string.sure_to_unblock_content),
                    NeutralButton,
                    PositivePalette,
                    R.string.cancel, R.string.unblock, null, ItemClickListener(1, fragment, profile), true, false
                )
                dialog.show()
            }
        }
    }
}
