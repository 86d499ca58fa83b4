/*
 * Searches profiles by the given keyword through VideoSoundRepository and emits the repository's
 * single result, typed only as Any?.
 */
package app.video

import io.ixteto.data.repo.video.VideoSoundRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class SearchProfilesUseCase(
    private val veRepo: VideoSoundRepository
) : FlowUseCase<SearchProfilesParams, Any?>() {

    override suspend fun FlowCollector<Any?>.z(params: SearchProfilesParams) =
        emit(
            veRepo.searchProfiles(params.keyword)
        )
}
