/*
 * Binds the follow list that has a delete layout. Shimmer rows stay unbound placeholders, and Item
 * rows fill a FollowViewHolder's binding from their profile, whose follow taps reach the page
 * through the base class.
 */
package profile.follow

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarBinding2
import app.binding.EmptyNotificationBinding
import app.notification.WatchViewHolder
import app.profile.flow.ProfileFollowFragment
import io.ixteto.th.R

class ProfileFollowAdapter(
	callback: ProfileFollowFragment,
) : BaseProfileFollowAdapter(callback) {

	/**
	 * Any binding other than AvatarBinding2 is cast to EmptyNotificationBinding, so an unexpected
	 * binding type throws.
	 */
	override fun createViewHolder(binding: ViewDataBinding) = when (binding) {
		is AvatarBinding2 -> FollowViewHolder(this, binding)
		else -> WatchViewHolder(binding as EmptyNotificationBinding)
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int,
	) {
		when (val profile = getItem(position)) {
			is Shimmer -> Unit
			is Item -> when (holder) {
				is FollowViewHolder -> {
					val profile = profile.profile
					holder.profile = profile
					// The row's binding shows imageUrl (BR 186) as the nickname and loads the avatar from title.
					holder.binding.setTitle(profile.thumbnailUrl)
					holder.binding.setSubtitle(profile.name)
					holder.binding.setImageUrl(profile.nickname)
					// selected carries the following state and enabled carries a pending request.
					holder.binding.setSelected(profile.isFollowing)
					holder.binding.setEnabled(profile.isFollowingRequest)
					holder.binding.tag = profile.createToEarnType
				}
			}
		}
	}

	/**
	 * Shimmer items get the shimmer layout; every other item gets the layout with delete.
	 */
	@LayoutRes
	override fun layoutFor(position: Int) = when (getItem(position)) {
		is Shimmer -> R.layout.item_profile_follow_shimmer
		else -> R.layout.item_profile_follow_with_delete
	}
}
