package profile.follow

import app.adapter.BaseBindingAdapter
import app.diff.ItemDiffCallback
import app.profile.flow.ProfileFollowFragment
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import io.ixteto.core.data.model.Profile

abstract class BaseProfileFollowAdapter(
	val callback: ProfileFollowFragment,
) : BaseBindingAdapter() {

	val diffCallback = ItemDiffCallback(29)

	final override fun getItemFlow(): ItemCallback<Any> = diffCallback

	/**
	 * Null profile is ignored. Public profiles pass true; private ones pass false and may report a
	 * pending request.
	 */
	fun toggleFollow(profile: Profile?) {
		if (profile != null) {
			// last argument: 2 = following, 1 = not following, 0 = follow request pending
			if (profile.isPublic) {
					if (profile.isFollowing) {
						callback.onFollowUnhideClick(profile.id, true, 2)
					} else {
						callback.onFollowUnhideClick(profile.id, true, 1)
					}
			} else {
				if (profile.isFollowing) {
					callback.onFollowUnhideClick(profile.id, false, 2)
				} else if (profile.isFollowingRequest) {
					callback.onFollowUnhideClick(profile.id, false, 0)
				} else {
					callback.onFollowUnhideClick(profile.id, false, 1)
				}
			}
		}
	}

	/**
	 * Null profile is ignored; otherwise only the id is passed on.
	 */
	fun deleteProfile(profile: Profile?) {
		if (profile != null) {
			callback.onCloseClick(profile.id)
		}
	}

	/**
	 * The text of the list's empty-state row (the page's message for an empty list, which its view
	 * model lists as a TitleRes), shown by the page's RefreshLoadMore effect; empty when there is none.
	 */
	fun emptyMessage(): String = callback.viewModel.getDisplayedProfiles()
		.filterIsInstance<TitleRes>().firstOrNull()?.let { callback.getString(it.titleRes) }.orEmpty()
}
