/*
 * Searches hashtags by the given keyword through VideoSoundRepository and emits the repository's
 * single result, typed only as Any?.
 */
package app.video

import io.ixteto.data.repo.video.VideoSoundRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class SearchHashTagUseCase(
    private val veRepo: VideoSoundRepository
) : FlowUseCase<SearchHashTagParams, Any?>() {

    override suspend fun FlowCollector<Any?>.z(params: SearchHashTagParams) =
        emit(
            veRepo.searchHashTag(params.keyword)
        )
}
