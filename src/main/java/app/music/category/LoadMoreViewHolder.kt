/*
 * Holder that exposes the loading indicator row's binding to EffectHeaderAdapter.
 */
package app.music.category

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressIndicatorBinding2

class LoadMoreViewHolder(
    val binding: ProgressIndicatorBinding2
) : RecyclerView.ViewHolder(binding.root)
