/*
 * Shows users as item_user rows, each bound through a ReplyViewHolder. It holds an optional
 * onItemClick callback that takes a UserData or null.
 */
package app.reply.adapter

import androidx.databinding.ViewDataBinding
import recycler.BaseAdapter
import recycler.BaseViewHolder
import app.binding.MaterialTextCardBaseBinding
import io.ixteto.th.R

class ReplyActionSheet : BaseAdapter() {

    var onItemClick: ((UserData?) -> Unit)? = null

    override fun getItemLayoutId(pos: Int): Int = R.layout.item_user

    /**
     * The binding must be a MaterialTextCardBaseBinding, or the cast throws.
     */
    override fun createViewHolder(
        binding: ViewDataBinding,
    ): BaseViewHolder = ReplyViewHolder(
        this,
        binding as MaterialTextCardBaseBinding,
    )
}
