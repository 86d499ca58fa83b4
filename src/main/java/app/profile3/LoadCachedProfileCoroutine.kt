package app.profile3

import feed.ProfileStageAction
import mu.ErrorAction
import app.profile.follow.ProfileIdParamsB
import ye.AuthLocalRepoImpl

suspend fun LoginViewModel.loadCachedProfile() {
    // Loads the profile whose id is held by the local auth repository as the caching profile.
    val cachedProfileFlow = loadCachedProfileUseCase.execute(
        ProfileIdParamsB((authLocalRepo as AuthLocalRepoImpl).getCachingProfileId())
    )
    val profileHandler = ProfileCallback(this, 3)
    val errorHandler = ProfileTransform(this, 1)
    // Start, intermediate and error stages wrapped around the cached profile flow
    val stagedFlow = oz.t_2(
        oz.x_2(oz.v_2(CreatorsViewModel(2, null), cachedProfileFlow), ProfileStageAction(null, this, 26)),
        ErrorAction(errorHandler, null, 0)
    )
    // Nothing is collected until this call; it suspends until the staged flow completes.
    stagedFlow.collect(CachedProfileCollector(profileHandler, this))
}
