/*
 * Converts a fetched profile response to its model form and registers it as the tracked user.
 */
package io.ixteto.data.repo.auth

import com.bumptech.glide.ViewHelpers
import io.ixteto.core.data.model.response.ProfileResponse
import io.ixteto.core.data.model.response.toProfile

internal suspend fun ProfileStoreCoroutine(
    it: ProfileResponse
) {
    val toProfile = it.toProfile()

    ViewHelpers.setTrackerUser(toProfile)
}
