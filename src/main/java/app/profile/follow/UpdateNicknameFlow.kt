/*
 * Updates the user's nickname through AuthRepository.updateUserNickname, taking the bare String as
 * params, then emits the result as one untyped value.
 */
package app.profile.follow

import usecase.FlowUseCase
import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector

class UpdateNicknameFlow(private val authRepo: AuthRepository) : FlowUseCase<String, Any?>() {

    override suspend fun execute(flowCollector: FlowCollector<Any?>, nickname: String) {
        flowCollector.emit(value = authRepo.updateUserNickname(nickname))
    }
}
