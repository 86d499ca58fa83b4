/*
 * Handles clicks for one FollowViewHolder view. Its index picks the action, and it reads the
 * holder's current profile at tap time, so rebinding needs no new listeners.
 */
package profile.follow

import android.view.View

internal class FollowButtonClickListener(
	private val adapter: ProfileFollowAdapter,
	private val holder: FollowViewHolder,
	private val index: Int,
) : (View) -> Unit {

	override fun invoke(view: View) {
		when (index) {
			0 -> adapter.toggleFollow(holder.profile)
			1 -> {
				holder.profile?.let {
					adapter.callback.onNicknameClick(it.id, it.nickname)
				}
			}
			else -> adapter.deleteProfile(holder.profile)
		}
	}
}
