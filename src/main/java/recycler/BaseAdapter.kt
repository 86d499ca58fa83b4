package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The app's list adapter base: the view type of a row is the layout that [getLayoutId] gives for
 * its position; the layout is inflated with data binding and [createViewHolder] makes the holder.
 * Lists are compared by [areItemsTheSame] (the same id) and [areContentsTheSame] (equal items).
 * Also named re.BaseAdapter and base.BaseAdapter.
 */
abstract class BaseAdapter private constructor(private val diff: ItemDiff) :
    ListAdapter<ListItem, BaseViewHolder>(diff) {

    constructor() : this(ItemDiff())

    init {
        diff.adapter = this
    }

    /** The layout of the row at [position]. */
    abstract fun getLayoutId(position: Int): Int

    abstract fun createViewHolder(binding: ViewDataBinding): BaseViewHolder

    open fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.id == newItem.id

    open fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem

    override fun getItemViewType(position: Int): Int = getLayoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    private class ItemDiff : DiffUtil.ItemCallback<ListItem>() {
        lateinit var adapter: BaseAdapter

        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = adapter.areItemsTheSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = adapter.areContentsTheSame(oldItem, newItem)
    }
}
