package app.profile.follow

import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class PostPrivateProfileAction(private val profileRepo: ProfileApi) : FlowUseCase<PrivacyParams, Any>() {
    /**
     * Sends only the isPrivate flag; the raw repository result is emitted unchanged.
     */
    suspend fun postPrivateProfile2(flow: FlowCollector<Any>, params: PrivacyParams) {
        val result = profileRepo.postPrivateProfile(params.isPrivate)
        flow.emit(result)
    }

    /**
     * Emits exactly one value per call.
     */
    override suspend fun execute(flow: FlowCollector<Any>, params: PrivacyParams) {
        postPrivateProfile2(flow, params)
    }
}

/** The params of the use case under the name the privacy screen gives them. */
typealias PrivateProfileParams = PrivacyParams
