/*
 * Flips its selected flag on each see-more tap and shows the new state, then invokes SwitchLambda
 * with the binding and adapter. SeeMoreAdapter resets the flag on each bind.
 */
package search.browser.adapters

import androidx.lifecycle.SwitchLambda
import androidx.recyclerview.widget.RecyclerView

import app.binding.ToggleTextBinding
import com.bumptech.glide.setOnSingleClickListener

class SeeMoreViewHolder(adapter: SeeMoreAdapter, val binding: ToggleTextBinding) : RecyclerView.ViewHolder(binding.root) {
    var selected: Boolean = false

    init {
        binding.tvSeeMore.setOnSingleClickListener {
            selected = !selected
            binding.showing = selected
            SwitchLambda(25, binding, adapter).invoke(it)
        }
    }
}
