/*
 * Wraps each profile in a ProfileItem and saves the list to history.
 */
package app.profile.search

import app.search3.ProfileItem
import app.search3.SearchAdapter
import io.ixteto.core.data.model.Profile

suspend fun ProfileSearchViewModel.saveSearchedProfiles(profiles: List<Profile>) {
            val pagingConfig = SearchAdapter.DEFAULT_PAGING_CONFIG
            val orNull = profiles
                .mapIndexed { index, profile -> ProfileItem(index.toString(), profile) }
            this.saveHistory(orNull)
}
