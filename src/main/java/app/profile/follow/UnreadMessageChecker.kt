package app.profile.follow

import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

/**
 * Emits one Boolean per run, taken straight from the repository, with no caching or local
 * fallback.
 */
class UnreadMessageChecker(private val profileRepo: ProfileApi) : FlowUseCase<Unit, Boolean>() {
    suspend fun checkUnreadMessage(flow: FlowCollector<Boolean>) {
        val result = profileRepo.isExistUnreadMessage()
        flow.emit(result)
    }

    override suspend fun execute(flow: FlowCollector<Boolean>, params: Unit) {
        checkUnreadMessage(flow)
    }
}
