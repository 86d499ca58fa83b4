/*
 * Asks ProfileApi whether any unread message exists and emits the boolean result; the Unit params
 * are ignored.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class UnreadMessageChecker(private val profileRepo: ProfileApi) : FlowUseCase<Unit, BaseResult<Boolean>>() {
    suspend fun checkUnreadMessage(flow: FlowCollector<BaseResult<Boolean>>) {
        val result = profileRepo.isExistUnreadMessage()
        // A failure is emitted as it comes, with no local handling.
        flow.emit(result)
    }

    override suspend fun execute(flow: FlowCollector<BaseResult<Boolean>>, params: Unit) {
        checkUnreadMessage(flow)
    }
}
