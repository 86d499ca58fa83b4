/*
 * Adapter for the cells of one category section, whose rows are either real categories or shimmer
 * placeholders. layoutFor chooses the layout by row type, and createViewHolder gives
 * BaseImageTextBinding layouts a SoundItemViewHolder wired to the click callback. Every other
 * binding gets a plain BindingViewHolder, and binding skips those holders.
 */
package app.music.category

import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseBindingAdapter
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import profile.follow.ProfileDiffCallback
import app.binding.BaseImageTextBinding
import ui.links.BindingViewHolder
import io.ixteto.th.R
import ar.raldeza.adapter.SoundItemViewHolder

class MusicCategoryAdapter(
    private val callback: ItemClickCallback
) : BaseBindingAdapter() {
    override fun getItemFlow(): DiffUtil.ItemCallback<Any> = ProfileDiffCallback(2)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Non-SoundItemViewHolder holders are left unbound.
        val viewHolder = holder as? SoundItemViewHolder ?: return
        when (val item = getItem(position) as CategoryRow) {
            is CategoryItem -> {
                // The holder keeps the bound row, and the callback is handed to the holder
                // together with it.
                viewHolder.boundItem = item
                val binding = viewHolder.binding.apply {
                    root.run {
                        // itemWidth becomes the cell root's layout width in pixels and replaces
                        // whatever width the layout declared.
                        updateLayoutParams {
                            width = item.itemWidth
                        }
                    }
                    name = item.category.name
                }
                binding.setImageUrl(item.category.iconImageUrl)
            }

            is ShimmerItem -> {

            }
        }
    }

    override fun layoutFor(position: Int): Int {
        // This when has no else branch and compiles only because CategoryItem and ShimmerItem
        // cover every CategoryRow.
        return when (getItem(position) as CategoryRow) {
            is CategoryItem -> R.layout.item_ve_music_category_item
            is ShimmerItem -> R.layout.item_ve_music_category_shimmer
        }
    }

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return when (binding) {
            is BaseImageTextBinding -> SoundItemViewHolder(
                binding = binding,
                callback = callback
            )

            else -> BindingViewHolder(binding)
        }

    }
}
