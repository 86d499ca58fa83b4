/*
 * Holds one section's nested list and, on creation, attaches the parent adapter's category adapter
 * and spacing decoration, each created once per parent through a lazy.
 */
package app.music.category

import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListBinding
import utils.setItemDecoration

class CategoryListViewHolder(
    val parentAdapter: EffectListView,
    val binding: RecyclerListBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {

        // Every holder of the same parent gets the same adapter instance.
        binding.adapter = parentAdapter.categoryAdapterLazy.value
        binding.rcv.setItemDecoration(
            parentAdapter.decorationLazy.value
        )
    }

}
