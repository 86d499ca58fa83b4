package recycler

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of a [BaseAdapter] list, over the row's data binding. Also named re.BaseViewHolder and base.BaseViewHolder. */
abstract class BaseViewHolder(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Shows [item] in the row. */
    abstract fun bind(item: ListItem)

    /** Sets the row's listeners, once, when the adapter has made the row. */
    open fun setupListeners() = bindClickListeners()

    /** The same hook under the name some rows override. */
    open fun bindClickListeners() = recycle()

    /**
     * The same hook under the gallery rows' name (GalleryItemViewHolder wires its click here); the adapter runs it
     * again when the row is kept for reuse.
     */
    open fun recycle() {}

    /** The context of the row's view. */
    val context: android.content.Context get() = itemView.context

    /** A scope for the row's work, on the main thread; made on first use. */
    val holderScope: Lazy<kotlinx.coroutines.CoroutineScope> = lazy { kotlinx.coroutines.MainScope() }
}
