/*
 * Collects the view model's own profile flow with ProfileSelectCoroutine, restarting it for each
 * new value.
 */
package app.profile3

import kotlinx.coroutines.flow.collectLatest

suspend fun PersonalProfileViewModel.collectProfile() {
    profileFlow.collectLatest(ProfileSelectCoroutine(this, null))
}
