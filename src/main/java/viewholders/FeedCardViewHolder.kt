/*
 * Holds a count-image feed cell and registers one single-click handler on its root when the holder
 * is created. The entity field starts as null, and no method in this class ever sets it.
 */
package viewholders

import android.view.View
import search.pick.ClickListener
import androidx.recyclerview.widget.RecyclerView

import app.binding.BaseCountImageBinding

import com.bumptech.glide.setOnSingleClickListener as clicks

import io.ixteto.core.data.model.feed.FeedEntity

import ui.videogrid.adapter.FeedCallback
import ui.videogrid.adapter.FeedItemListener

class FeedCardViewHolder(
    val binding: BaseCountImageBinding,
    val callback: FeedCallback,
    val listener: FeedItemListener?,
) : RecyclerView.ViewHolder(binding.root) {

    var entity: FeedEntity? = null

    init {
        // The handler is built from code 7 and this holder. The cast turns it into the (View) ->
        // Unit action type that clicks expects.
        binding.root.clicks(action = ClickListener(7, this) as (View) -> Unit)
    }

}
