/*
 * Header row whose join button passes the last bound item to the activity's onChallengeClicked;
 * before the first bind, item is null and a click does nothing.
 */
package ui.videogrid.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductItemBindingBase
import com.bumptech.glide.setOnSingleClickListener

class HashTagHeaderViewHolder(listUpdater: HashTagVideoListUpdater, val binding: ProductItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
    var item: HashTagHeaderItem? = null

    init {
        binding.btnJoin.setOnSingleClickListener { listUpdater.callback.onChallengeClicked(item ?: return@setOnSingleClickListener) }
    }
}
