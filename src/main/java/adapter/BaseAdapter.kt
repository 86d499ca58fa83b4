package adapter

import androidx.databinding.ViewDataBinding
import recycler.ListItem

/**
 * A list adapter whose rows all hold items of type [T]: recycler.BaseAdapter, with the holder made by
 * [onCreateViewHolder] for the inflated row's binding (the view type is the row's layout).
 */
abstract class BaseAdapter<T : ListItem> : recycler.BaseAdapter() {

    abstract override fun onCreateViewHolder(binding: ViewDataBinding): BaseViewHolder<T>
}
