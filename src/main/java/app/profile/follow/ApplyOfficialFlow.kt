/*
 * Submits an application for official status by passing the description and every social or extra
 * link held in SocialLinks to ProfileApi.applyForOfficial, then emits whatever that call returns
 * as a single untyped value.
 */
package app.profile.follow

import usecase.FlowUseCase
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector

class ApplyOfficialFlow(private val profileRepo: ProfileApi) : FlowUseCase<SocialLinks, Any?>() {

    override suspend fun execute(flowCollector: FlowCollector<Any?>, params: SocialLinks) {
        flowCollector.emit(
            value = profileRepo.applyForOfficial(
                params.description,
                params.instagramUrl,
                params.tiktokUrl,
                params.youtubeUrl,
                params.etcUrl1,
                params.etcUrl2
            )
        )
    }
}
