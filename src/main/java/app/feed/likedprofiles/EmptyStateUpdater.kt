/*
 * Receives each liked-profiles list, switches the empty-state label, and passes the list on to the
 * feed adapter.
 */
package app.feed.likedprofiles

import android.view.View
import io.ixteto.core.data.model.Profile
import app.binding.ProfileListBindingBase

/**
 * Updates UI based on profiles list (empty vs non-empty)
 */
class EmptyStateUpdater(
    private val fragment: LikedProfilesBottomSheet
) : suspend (List<Profile>) -> Unit {
    override suspend fun invoke(profiles: List<Profile>) {
        (fragment.binding!! as ProfileListBindingBase).tvEmpty.visibility =
            if (profiles.isNotEmpty()) View.INVISIBLE else View.VISIBLE
        fragment.feedAdapter.submitList(profiles, null)
    }
}
