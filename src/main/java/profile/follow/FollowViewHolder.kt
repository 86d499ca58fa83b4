/*
 * Row holder for ProfileFollowAdapter. It attaches a FollowButtonClickListener to each tappable
 * view once, at creation, and every tap acts on whichever profile was bound last.
 */
package profile.follow

import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarBinding2
import app.view.onClick
import io.ixteto.core.data.model.Profile

internal class FollowViewHolder(
	adapter: ProfileFollowAdapter,
	val binding: AvatarBinding2,
) : RecyclerView.ViewHolder(binding.root) {

	/**
	 * Set on every bind by ProfileFollowAdapter and null until the first bind, so a follow tap
	 * before then does nothing because toggleFollow ignores null.
	 */
	var profile: Profile? = null

	init {
		binding.flFollow.onClick(listener = FollowButtonClickListener(adapter, this, 0))
		// The binding hides flFollow once the row is followed; the shown button then takes the tap.
		binding.actionButton.onClick(listener = FollowButtonClickListener(adapter, this, 0))
		binding.btnDelete.onClick(listener = FollowButtonClickListener(adapter, this, 1))
		binding.imgAvatar.onClick(listener = FollowButtonClickListener(adapter, this, 2))
		binding.tvNickName.onClick(listener = FollowButtonClickListener(adapter, this, 3))
		binding.tvName.onClick(listener = FollowButtonClickListener(adapter, this, 4))
	}
}
