package app.adapter2

import android.view.View
import app.adapter.ItemViewHolder

class ItemHolder(view: View) : ItemViewHolder<Unit>(view) {
    /**
     * Items carry no data, so binding leaves the view unchanged.
     */
    override fun bind(item: Unit) {

    }

}
