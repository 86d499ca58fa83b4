/*
 * Lowers the cached profile's followingCount by one, emits the copy on profileFlow, then caches
 * profileFlow.value.
 */
package app.profile2

import app.prefs2.AuthLocalRepoImpl

suspend fun FollowingDecrementer(viewModel: ProfileViewModel) {
    val currentData =
        (viewModel.authLocalRepo as AuthLocalRepoImpl).getCachingMyProfile() ?: return
    // Floored at zero: a cached 0 stays 0, not -1.
    val newCount = (currentData.followingCount - 1).coerceAtLeast(0)
    val updatedData = currentData.copy(followingCount = newCount)
    viewModel.profileFlow.emit(updatedData)
    (viewModel.authLocalRepo as AuthLocalRepoImpl).setCachingMyProfile(viewModel.profileFlow.value)
}
