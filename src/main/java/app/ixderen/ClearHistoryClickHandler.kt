/*
 * Click callback for clearing search history that acts by index: index 0 asks for confirmation in
 * a dialog, and index 1, the handler given to that dialog, sends the delete-all action.
 */
package app.ixderen

import app.viewmodel.send
import app.dialog.DialogFactory
import app.dialog.style.NegativeButtonStyle
import app.dialog.style.PositiveButtonStyle
import io.ixteto.th.R

class ClearHistoryClickHandler(private val owner: SearchHistoryFragment, private val index : Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(index) {
            0 -> {
                // ask for confirmation before clearing the history
                DialogFactory.create(
                    owner.requireContext(),
                    owner.getString(R.string.delete_search_history_message),
                    null,
                    PositiveButtonStyle,
                    NegativeButtonStyle,
                    R.string.cancel,
                    R.string.delete_all_button,
                    null,
                    ClearHistoryClickHandler(owner, 1)
                ).show()
            }
             else -> {
                 // The view model's handleAction turns AccountAction into deleting all history and
                 // then setting state to an empty list.
                 owner.viewModel.send(AccountAction)
             }
        }

    }

}
