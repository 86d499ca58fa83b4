/*
 * Holds the header binding and, once at creation, makes clicks on the date text call onClickDate
 * on the adapter's callback.
 */
package app.contracts

import androidx.recyclerview.widget.RecyclerView

import app.binding.PopularCreatorHeaderBinding

import com.bumptech.glide.setOnSingleClickListener

class PopularCreatorHeaderViewHolder(
    adapter: PopularCreatorHeaderAdapter,
    val binding: PopularCreatorHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvDate.setOnSingleClickListener {
            adapter.callback.onClickDate()
        }
    }

}
