/*
 * Turns search results, followings, the selected profile, the keyword and the loading flag into
 * list rows, plus whether the selected profile is among those rows. The checks run in order:
 * loading, then non-empty results, then empty results. With a blank keyword or null results it
 * falls back to the followings.
 */
package app.search4

import app.prefs2.AuthLocalRepoImpl
import io.ixteto.core.data.model.Profile
import chat.selection.LoadingItem
import chat.selection.NotFoundItem
import chat.selection.UserItem

class ChatProfileFilterJob(private val viewModel: ChatSelectionViewModel) {
    fun filter(
        profiles: List<Profile>?,
        searchProfiles: List<Profile>,
        currentProfile: Profile?,
        keyword: String,
        isLoading: Boolean,
    ): Pair<List<Any>, Boolean> {
        // A non-blank keyword while loading yields a single loading row, whatever the results
        // hold.
        if (keyword.isNotBlank() && isLoading) {
            return Pair(listOf(LoadingItem()), false)
        }
        if (keyword.isNotBlank() && profiles != null && profiles.isNotEmpty()) {
            val items = ArrayList<UserItem>()
            var foundCurrent = false
            // Each row's key is its index in the list. For example, results [A, B] with B selected
            // give rows "0" and "1", and the flag is true.
            profiles.forEachIndexed { index, profile ->
                val selected = currentProfile?.id == profile.id
                if (selected && !foundCurrent) {
                    foundCurrent = true
                }
                items.add(UserItem(index.toString(), profile, selected))
            }
            return Pair(items, foundCurrent)
        }
        if (keyword.isNotBlank() && profiles != null && profiles.isEmpty()) {
            return Pair(listOf(NotFoundItem()), false)
        }
        // Without a search result, list the followings except the profile in use
        val items = ArrayList<UserItem>()
        var foundCurrent = false
        // The cached profile id is removed before indexing, so indexes stay contiguous. If the
        // selected profile has that id, the flag stays false.
        searchProfiles
            .filter { profile ->
                val adapter = viewModel.authLocalRepo
                (adapter as AuthLocalRepoImpl).cachingProfileId != profile.id
            }
            .forEachIndexed { index, profile ->
                val selected = currentProfile?.id == profile.id
                if (selected && !foundCurrent) {
                    foundCurrent = true
                }
                items.add(UserItem(index.toString(), profile, selected))
            }
        return Pair(items, foundCurrent)
    }
}
