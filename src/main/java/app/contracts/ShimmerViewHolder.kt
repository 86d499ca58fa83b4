/*
 * Binds placeholder rows: a ShimmerItem with id "4" shows rank 5, and other events leave the
 * binding unchanged.
 */
package app.contracts

import androidx.recyclerview.widget.RecyclerView

import app.binding.ShimmerItemBinding2
import extensions.orZero

class ShimmerViewHolder(val binding: ShimmerItemBinding2) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ShimmerEvent) {
        when (item) {
            is ShimmerItem -> {
                binding.rank = item.id.toIntOrNull().orZero() + 1
            }
            else -> return
        }
    }
}
