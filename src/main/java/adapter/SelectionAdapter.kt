/*
 * Shows selection items as single TextView rows in a ListAdapter. The two optional listeners are
 * read when the row is tapped, not when it is bound, so they can be set or replaced after the rows
 * exist.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.ixteto.th.R
import selection.SelectionItem

/**
 * The rows of a selection dialog: each shows its text, in its colour when it has one, and tells
 * [itemClickListener] and [selectionHandler] when it is picked.
 */
class SelectionAdapter : ListAdapter<SelectionItem, SelectionAdapter.RowHolder>(DIFF) {
    var itemClickListener: ((SelectionItem) -> Unit)? = null
    var selectionHandler: ((SelectionItem) -> Unit)? = null

    fun submitItems(items: List<SelectionItem>, onCommitted: Runnable?) = submitList(items, onCommitted)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selection_dialog, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.message
        // An item without a colour gets back the colours the view was inflated with, so a recycled
        // row never keeps the previous item's colour.
        item.color?.let(holder.text::setTextColor) ?: holder.text.setTextColor(holder.defaultColors)
        holder.text.setOnClickListener {
            itemClickListener?.invoke(item)
            selectionHandler?.invoke(item)
        }
    }

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
        /**
         * Captured once at inflation, before any item colour is applied, so it holds the layout's
         * own text colours.
         */
        val defaultColors = text.textColors
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SelectionItem>() {
            // Items are matched by id; an item with the same id but different content is rebound
            // in place.
            override fun areItemsTheSame(oldItem: SelectionItem, newItem: SelectionItem) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SelectionItem, newItem: SelectionItem) = oldItem == newItem
        }
    }
}
