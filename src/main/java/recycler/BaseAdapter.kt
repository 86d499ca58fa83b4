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

    /**
     * The layout of the row at [position]. The adapters name this getLayoutId, getItemLayoutId,
     * getItemLayout or layoutId, and each overrides one; those that choose the layout in
     * getItemViewType leave them all.
     */
    open fun getLayoutId(position: Int): Int = getItemLayoutId(position)

    /** The item at [position], or null when the list has none there. */
    fun getItemOrNull(position: Int): ListItem? = currentList.getOrNull(position)

    open fun getItemLayoutId(position: Int): Int = getItemLayout(position)

    open fun getItemLayout(position: Int): Int = layoutId(position)

    open fun layoutId(position: Int): Int = getLayoutRes(position)

    open fun getLayoutRes(viewType: Int): Int = 0

    /** The holder of a row bound to [binding] (an adapter overrides this or createHolder). */
    open fun createViewHolder(binding: ViewDataBinding): BaseViewHolder = onCreateViewHolder(binding)

    open fun onCreateViewHolder(binding: ViewDataBinding): BaseViewHolder = createHolder(binding)

    open fun createHolder(binding: ViewDataBinding): BaseViewHolder =
        throw IllegalStateException("${javaClass.name} makes no holder for ${binding.javaClass.name}")

    open fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.id == newItem.id

    open fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem

    override fun getItemViewType(position: Int): Int = getLayoutId(position)

    /** The adapter as the list adapter it is, and its current rows, under the names some adapters use. */
    fun listAdapter(): ListAdapter<ListItem, BaseViewHolder> = this

    fun items(): List<ListItem> = currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)).also { it.setupListeners() }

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
