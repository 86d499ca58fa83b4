package profile.follow

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyNotificationBinding
import app.binding.UserItemBinding2
import app.notification.WatchViewHolder
import app.profile.flow.ProfileFollowFragment
import io.ixteto.th.R

class ProfileCardAdapter(
	callback: ProfileFollowFragment,
) : BaseProfileFollowAdapter(callback) {

	/** R8's form with the defaults mask (the followers page of another profile passes 0). */
	constructor(callback: ProfileFollowFragment, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(callback)

	/**
	 * Any binding other than UserItemBinding2 must be EmptyNotificationBinding or the cast throws.
	 */
	override fun createViewHolder(binding: ViewDataBinding) = when (binding) {
		is UserItemBinding2 -> ProfileCardViewHolder(this, binding)
		else -> WatchViewHolder(binding as EmptyNotificationBinding)
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int,
	) {
		// Shimmer rows and non-ProfileCardViewHolder holders are left unbound.
		when (val profile = getItem(position)) {
			is Shimmer -> Unit
			is Item -> when (holder) {
				is ProfileCardViewHolder -> {
					val profile = profile.profile
					holder.profile = profile
					holder.binding.imageUrl = profile.thumbnailUrl
					holder.binding.artist = profile.name
					holder.binding.subtitle = profile.nickname
					// The row binding's variables by their ids: playing (BR 112) is the following state, muted
					// (BR 113) a pending request, favorite (BR 133) marks the personal profile.
					holder.binding.playing = profile.isFollowing
					holder.binding.muted = profile.isFollowingRequest
					holder.binding.tag = profile.createToEarnType
					holder.binding.favorite = (getItem(position) as Item).isPersonalProfile
				}
			}
		}
	}

	/**
	 * Unlike ProfileFollowAdapter, content rows use the layout without delete.
	 */
	@LayoutRes
	override fun layoutFor(position: Int) = when (getItem(position)) {
		is Shimmer -> R.layout.item_profile_follow_shimmer
		else -> R.layout.item_profile_follow
	}
}
