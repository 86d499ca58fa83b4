/*
 * Handles clicks for ProfileCardViewHolder views. Index 0 toggles follow and any other index
 * deletes, both acting on the holder's current profile.
 */
package profile.follow

import android.view.View

internal class ProfileCardClickListener(
	private val adapter: ProfileCardAdapter,
	private val holder: ProfileCardViewHolder,
	private val index: Int,
) : (View) -> Unit {

	override fun invoke(view: View) {
		when (index) {
			0 -> adapter.toggleFollow(holder.profile)
			else -> adapter.deleteProfile(holder.profile)
		}
	}
}
