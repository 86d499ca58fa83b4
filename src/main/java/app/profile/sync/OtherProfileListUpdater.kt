/*
 * Pushes a new item list into the profile adapter. It shows the refresh indicator only while the
 * first item is FeedItem.Refreshing, so an empty list hides it.
 */
package app.profile.sync

import adapter.FeedItem
import app.binding.SwipeListBinding
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment

class OtherProfileListUpdater(
    val fragment: OtherProfileFragment
) : suspend (List<FeedItem>) -> Unit {
    override suspend fun invoke(items: List<FeedItem>) {
        fragment.profileAdapter.value.submitList(items, null)
        val binding = fragment.binding
        // This throws if the binding is null or is not a SwipeListBinding.
        val swipeList = binding!! as SwipeListBinding
        swipeList.setIsRefreshing(items.firstOrNull() is FeedItem.Refreshing)
    }
}
