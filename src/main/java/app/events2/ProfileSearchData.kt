/*
 * NavigationEvents item carrying a Profile; SearchAdapter shows it with item_upload_search.
 */
package app.events2

import io.ixteto.core.data.model.Profile

data class ProfileSearchData(
        override val id: String,
        val profile: Profile
): NavigationEvents
{
    override fun toString() = "ProfileData(id=$id, profile=$profile)"
}
