/*
 * Row holder for ProfileCardAdapter that wires its tappable views to ProfileCardClickListener
 * once, at creation.
 */
package profile.follow

import androidx.recyclerview.widget.RecyclerView
import app.binding.UserItemBinding2
import app.view.onClick
import io.ixteto.core.data.model.Profile

internal class ProfileCardViewHolder(
	adapter: ProfileCardAdapter,
	val binding: UserItemBinding2,
) : RecyclerView.ViewHolder(binding.root) {

	/**
	 * Rewritten on each bind, so the fixed listeners act on the current row. Taps before the first
	 * bind do nothing, since the base adapter ignores a null profile.
	 */
	var profile: Profile? = null

	init {
		binding.flFollow.onClick(listener = ProfileCardClickListener(adapter, this, 0))
		binding.actionButton.onClick(listener = ProfileCardClickListener(adapter, this, 0))
		binding.imgAvatar.onClick(listener = ProfileCardClickListener(adapter, this, 1))
		binding.tvNickName.onClick(listener = ProfileCardClickListener(adapter, this, 2))
		binding.tvName.onClick(listener = ProfileCardClickListener(adapter, this, 3))
	}
}
