package app.postfeed

import io.ixteto.core.data.model.BaseResult
import auth.AuthLocalRepoImpl

suspend fun PostFeedViewModel.updateCachedProfile(it: BaseResult<Boolean>, type: String) {
            // Both casts throw ClassCastException when the result is not a Success or its data is
            // not a Boolean.
            val success = it as BaseResult.Success
            val value = (success.data as Boolean)

            val repo = this.authLocalRepo as AuthLocalRepoImpl
            // Does nothing when no profile is cached, because the safe call leaves it null.
            repo.cachingMyProfile = repo.cachingMyProfile?.copy(viewAlbum = type)
}
