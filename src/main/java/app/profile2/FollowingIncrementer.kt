/*
 * Adds one to the cached profile's followingCount, emits the copy on profileFlow and caches
 * profileFlow.value; with no cached profile it does nothing.
 */
package app.profile2

import app.prefs2.AuthLocalRepoImpl

suspend fun FollowingIncrementer(viewModel: ProfileViewModel) {
    val currentData =
        (viewModel.authLocalRepo as AuthLocalRepoImpl).getCachingMyProfile() ?: return
    val updatedData = currentData.copy(followingCount = currentData.followingCount + 1)
    viewModel.profileFlow.emit(updatedData)
    (viewModel.authLocalRepo as AuthLocalRepoImpl).setCachingMyProfile(viewModel.profileFlow.value)
}
