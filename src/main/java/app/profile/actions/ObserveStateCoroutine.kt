/*
 * Collects the view model's effects and turns each follow or unblock effect into a snackbar on the
 * fragment's root view. Each snackbar gets a pixel value built from a dimension resource plus the
 * fragment's bottomOffset.
 */
package app.profile.actions

import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment
import app.util2.dimenPx
import app.util2.showSnackbar
import t4.collectFlow

suspend fun observeState(fragment: SearchPick2ndFragment) {
    fragment.viewModel.effects.collectFlow { effect ->
        handleEffects(fragment, effect)
    }
}

private fun handleEffects(fragment: SearchPick2ndFragment, effect: ProfileEffect) {
    // Any other ProfileEffect type matches no branch and is ignored, since this when has no else.
    when (effect) {
        is ShowFollowedToastEffect -> {
            val context = fragment.requireContext()
            val root = fragment.binding!!.root
            // The followed profile's nickname is formatted into the string.
            val message = context.getString(R.string.follow_snackbar, effect.nickname)
            showSnackbar(context, root, message, dimenPx(R.dimen.dp158, context) + fragment.bottomOffset)
        }
        is ShowUnblockedToast -> {
            val context = fragment.requireContext()
            val root = fragment.binding!!.root
            val message = context.getString(R.string.sure_to_unblock_toast_popup)
            showSnackbar(context, root, message, dimenPx(R.dimen.dp58, context) + fragment.bottomOffset)
        }
    }
}
