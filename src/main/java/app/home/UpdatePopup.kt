package app.home

import app.dialog.NegativeButton
import app.dialog.PositivePalette
import app.notification3.ShowUpdatePopup
import app.ui.dialog.DialogHelper
import io.ixteto.th.R

/**
 * The home tab's effect: the update popup that the start checks send when the store has a newer
 * version. Confirming opens the store page (ConfirmUpdateLambda); an update that is not forced can
 * be put off (DismissLambda, which marks the version as checked). The buttons decide about the
 * dialog themselves: it stays while the store page is open, and closes when it is put off or the
 * store address is not valid.
 */
fun HomeNavFragment.handleEffect(effect: ShowUpdatePopup) {
    DialogHelper.createDialog(
        requireContext(),
        title = getString(R.string.update_popup_title),
        message = getString(R.string.update_popup_message),
        firstButtonType = PositivePalette,
        secondButtonType = if (effect.isForceUpdate) null else NegativeButton,
        firstButtonTextRes = R.string.update_popup_confirm,
        secondButtonTextRes = if (effect.isForceUpdate) null else R.string.update_popup_later,
        onPrimaryClick = ConfirmUpdateLambda(this, effect.marketUrl, 0),
        onSecondaryClick = DismissLambda(this, 2),
        dismissOnItemClick = false,
    ).show()
}
