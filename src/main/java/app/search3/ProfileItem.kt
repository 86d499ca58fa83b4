/*
 * A search result row that wraps a Profile; SearchAdapter gives it the profile layout and a
 * ProfileViewHolder.
 */
package app.search3

import io.ixteto.core.data.model.Profile

data class ProfileItem(
    override val id: String,
    val profile: Profile
) : SearchItem
