package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that shows one item of type T. */
abstract class ItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
