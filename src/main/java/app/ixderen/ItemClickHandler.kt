/*
 * Routes a click on a sound history row by index: 0 to 2 log the row's sound as deleted, and any
 * other index sends DeleteItem.
 */
package app.ixderen

import app.viewmodel.send
import android.view.View

/**
 * Handles click events for sound history items.
 */
class ItemClickHandler(
    private val holder: IxdeRenViewHolder,
    private val adapter: IxdeRenAdapter,
    private val index: Int
) : (View) -> Unit {

    override fun invoke(view: View) = onClick(view)

    fun onClick(view: View) {
        // This is null before the first bind, so a click at that point does nothing.
        val item = holder.currentItem
        when (index) {
            in 0..2 -> item?.let { (adapter.callback as SearchHistoryFragment).logSoundDeleted(it.id, it.sound) }
            else -> item?.let {
                (adapter.callback as SearchHistoryFragment).viewModel.send(DeleteItem(it.sound))
            }
        }
    }

}
