package adapter

import androidx.databinding.ViewDataBinding
import recycler.ListItem

/**
 * A list row of one item type: the holder sets its listeners once, before its first bind (under
 * either name its subclasses use), then shows each item bound to it.
 */
abstract class BaseViewHolder<T>(binding: ViewDataBinding) : recycler.BaseViewHolder(binding) {

    /** Shows [item] in the row; by default the hook that most rows override under the name bindItem. */
    open fun bind(item: T) = bindItem(item)

    open fun bindItem(item: T) {}

    open fun setListeners() {}

    open fun loadImage() {}

    /** Clears what the row holds when it is recycled (rows that hold nothing keep the default). */
    open fun unbind() {}

    /** Sets up the row's views once, before its first bind (the other name of setListeners). */
    open fun initViews() {}

    /** The click setup under the name the event row gives it; run once with the other listener hooks. */
    open fun onViewRecycled() {}

    private var listenersSet = false

    @Suppress("UNCHECKED_CAST")
    override fun bind(item: ListItem) {
        if (!listenersSet) {
            listenersSet = true
            setListeners()
            initViews()
            onViewRecycled()
            loadImage()
        }
        bind(item as T)
    }
}
