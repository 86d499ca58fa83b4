/*
 * Adapter for rows that show a loading indicator, with one layout and one holder type for every
 * item.
 */
package app.music.category

import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseBindingAdapter
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import profile.follow.ProfileDiffCallback
import com.bumptech.glide.ViewHelpers
import app.binding.ProgressIndicatorBinding2
import io.ixteto.th.R

class EffectHeaderAdapter : BaseBindingAdapter() {
    override fun getItemFlow(): DiffUtil.ItemCallback<Any> = ProfileDiffCallback(4)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item is expected to be a LoadMoreState held by a LoadMoreViewHolder; other types
        // make these casts throw.
        val viewHolder = holder as LoadMoreViewHolder
        val data = getItem(position) as LoadMoreState
        val loading = data.isLoadMore
        val binding = viewHolder.binding
        // There are three states. Null hides the indicator through ViewHelpers.gone, true shows
        // it, and false makes it INVISIBLE, which keeps its space in the layout.
        if (loading == null) {
            val progressIndicator = binding.progressIndicator
            ViewHelpers.gone(progressIndicator)
        } else {
            binding.progressIndicator.run {
                visibility = if (loading) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    override fun layoutFor(position: Int): Int {
        return R.layout.item_load_more
    }

    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        // The item_load_more layout must yield a ProgressIndicatorBinding2, or this cast throws.
        return LoadMoreViewHolder(binding as ProgressIndicatorBinding2)
    }
}
