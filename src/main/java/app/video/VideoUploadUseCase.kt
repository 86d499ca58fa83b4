/*
 * Sends an edit of an existing video post through VideoSoundRepository.modifyVideo and emits the
 * returned BaseResult<Boolean> once.
 */
package app.video

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.request.UploadSoundRequest
import io.ixteto.core.request.UploadVideoRequest
import io.ixteto.data.repo.video.VideoSoundRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class VideoUploadUseCase(
    private val veRepo: VideoSoundRepository
) : FlowUseCase<VideoUploadParams2, BaseResult<Boolean>>() {
    override suspend fun FlowCollector<BaseResult<Boolean>>.z(params: VideoUploadParams2) =
        emit(
            veRepo.modifyVideo(
                UploadVideoRequest(
                feedId = params.feedId,
                feedType = "VIDEO",
                sound = params.sound?.let { UploadSoundRequest(it.id, it.type) },
                content = params.content,
                viewType = params.viewType,
                isAllowReply = params.isAllowReply,
                isAllowSave = params.isAllowSave,
                runningTime = params.videoRunningTime.toString(),
                width = 720,
                height = 1280,
                hashTagList = params.hashtagNameList,
                isEnableAds = null
            )
        )
    )
}
