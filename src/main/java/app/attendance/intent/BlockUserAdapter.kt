package app.attendance.intent

import androidx.databinding.ViewDataBinding
import app.block.BlockFragmentHolder
import io.ixteto.th.R
import app.binding.BlockedUserBinding
import recycler.BaseAdapter
import recycler.BaseViewHolder

/**
 * The Adapter used for displaying a view of Blocked user
 */
class BlockUserAdapter() : BaseAdapter() {
    var itemListener: BlockFragmentHolder? = null

    /** The form the block screen creates it in (the rows take their context from the list). */
    constructor(context: android.content.Context) : this()
    override fun getLayoutId(pos: Int): Int {
        // A missing item yields layout id 0 instead of throwing.
        val item = getItem(pos) as AttendanceIntent?
            ?: return 0
        // Exhaustive without else, so a new AttendanceIntent type must be added here to compile.
        return when (item) {
            is BlockItem -> R.layout.recycler_item_block_user
            is EmptyData -> R.layout.recycler_item_block_empty
            else -> 0
        }
    }

    override fun createHolder(binding: ViewDataBinding): BaseViewHolder {
        // Any binding other than BlockedUserBinding, including the empty layout's, gets the empty
        // holder.
        return when (binding) {
            is BlockedUserBinding -> BlockUserViewHolder(binding, itemListener)
            else -> EmptyBlockViewHolder(binding)
        }
    }

}
