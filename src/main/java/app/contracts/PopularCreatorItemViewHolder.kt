/*
 * Holds a creator row binding, and a click reports the creatorId set at the latest bind, or null
 * before any bind.
 */
package app.contracts

import androidx.recyclerview.widget.RecyclerView

import app.binding.ProfileInfoBinding2

import com.bumptech.glide.setOnSingleClickListener

class PopularCreatorItemViewHolder(
    adapter: PopularCreatorAdapter,
    val binding: ProfileInfoBinding2,
) : RecyclerView.ViewHolder(binding.root) {
    var creatorId: Int? = null

    init {
        binding.root.setOnSingleClickListener {
            adapter.callback.onClickItem(creatorId)
        }
    }
}
