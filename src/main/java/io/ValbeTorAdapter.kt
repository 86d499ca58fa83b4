/*
 * List adapter that inflates the same item layout for every view type and binds each row through
 * ReplyViewHolder, which receives the adapter itself.
 */
package io

import recycler.BaseAdapter
import recycler.BaseViewHolder
import androidx.databinding.ViewDataBinding
import app.binding.ActionHeaderBinding
import app.reply.adapter.ReplyViewHolder
import app.ui.listener.ClickHandler
import io.ixteto.th.R

class ValbeTorAdapter(
    val onWatchClick: ClickHandler // higher-order function
) : BaseAdapter() {
    var selectedPosition: Int = -1

    /** The selected row, under the name its rows read. */
    val focusedPosition: Int get() = selectedPosition

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_pick_history
    }

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder {
        // The cast throws ClassCastException if the inflated binding is not an
        // ActionHeaderBinding.
        return ReplyViewHolder(this@ValbeTorAdapter, binding as ActionHeaderBinding)
    }
}
