/*
 * A view holder for Unit items whose binding leaves the view unchanged.
 */
package app.adapter2

import android.view.View
import app.adapter.ItemViewHolder

class ItemHolder(itemView: View) : ItemViewHolder<Unit>(itemView) {
    override fun bind(item: Unit) {

    }

}
