/*
 * Emits getCachingMyProfile's result to stateFlow only when loadingCount is nonzero and equals the
 * cached profile id; otherwise returns.
 */
package app.profile2

import app.prefs2.AuthLocalRepoImpl

suspend fun  CachingProfileSync(viewModel: ProfileViewModel) {
    if(viewModel.loadingCount==0 ||viewModel.loadingCount!=(viewModel.authLocalRepo as AuthLocalRepoImpl).getCachingProfileId()) return

    val cachingProfile = (viewModel.authLocalRepo as AuthLocalRepoImpl).getCachingMyProfile()
    viewModel.stateFlow.emit(cachingProfile)
}
