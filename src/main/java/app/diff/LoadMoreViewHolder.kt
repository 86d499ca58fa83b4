/*
 * Wraps a progress-indicator binding, keeping it reachable when rows are bound.
 */
package app.diff

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressIndicatorBinding2 as ProgressIndicatorBinding

class LoadMoreViewHolder(val binding: ProgressIndicatorBinding) : RecyclerView.ViewHolder(binding.root)
