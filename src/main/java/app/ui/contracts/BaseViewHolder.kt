package app.ui.contracts

import androidx.databinding.ViewDataBinding
import recycler.ListItem

/**
 * Common base, so ChatAdapter can hold every holder type for ScreenEvent.
 */
abstract class BaseViewHolder(binding: ViewDataBinding) :
        recycler.BaseViewHolder(binding) {

    abstract fun bind(item: ScreenEvent)

    /** The holder's place in its adapter, or null while it has none. */
    fun positionOrNull(): Int? = bindingAdapterPosition.takeIf { it != androidx.recyclerview.widget.RecyclerView.NO_POSITION }

    fun getContext(): android.content.Context = itemView.context

    /** Sets the holder's click listeners; called once, before the first bind. */
    open fun initListeners() {}

    private var listenersSet = false

    override fun bind(item: ListItem) {
        if (!listenersSet) {
            listenersSet = true
            initListeners()
        }
        bind(item as ScreenEvent)
    }
}
