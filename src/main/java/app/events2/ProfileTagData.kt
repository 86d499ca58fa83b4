/*
 * LoadingEvents item carrying a Profile; TagAdapter matches such items by the profile's id.
 */
package app.events2

import io.ixteto.core.data.model.Profile

data class ProfileTagData(
        override val id: String,
        val profile: Profile
): LoadingEvents
{
    override fun toString() = "ProfileData(id=$id, profile=$profile)"
}
