/*
 * Holder for rows that aren't candidate cards; clicking the root calls the adapter callback's
 * clickEmptyCard, and the renderer sets highlighted from ShimmerState.isBlocked.
 */
package app.profile.actions

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.setOnSingleClickListener

class PlaceholderViewHolder(adapter: SearchPickListRenderer, binding: ViewDataBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    var highlighted: Boolean = false

    init {
        binding.root.setOnSingleClickListener {
            adapter.callback.clickEmptyCard()
        }
    }
}
