/*
 * Holds the single-text binding that EmptyStateAdapter fills with the empty-state message.
 */
package profile.follow

import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding4

internal class EmptyViewHolder(
	val binding: SingleTextBinding4,
) : RecyclerView.ViewHolder(binding.root)
