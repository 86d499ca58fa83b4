/*
 * Builds a share link from a fixed base URL that carries the nickname as a query parameter, plus a
 * key built from the profile id, then resolves that link and emits it.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import link.ShortLinkBuilder as LinkBuilder
import usecase.FlowUseCase

class GetProfileUrlUseCase constructor(): FlowUseCase<NicknameShareParams, BaseResult<String>>() {
    override suspend fun execute(
        emitter: FlowCollector<BaseResult<String>>,
        params: NicknameShareParams,
    ) {
        // For profile 7 the key is "profile_7".
        val link = LinkBuilder.buildLink(
            "https://link.example/EYq2?nickname=${params.nickname}",
            "profile_${params.profileId}"
        )
        val cloneUrl = LinkBuilder.resolveLink(link)
        // This flow only emits Success, and an exception thrown while building or resolving the
        // link propagates to the caller.
        emitter.emit(BaseResult.Success(cloneUrl))
    }
}
