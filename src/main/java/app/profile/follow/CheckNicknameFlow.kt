/*
 * Emits whatever authRepo.checkNickname returns for the given nickname, typed only as Any, so
 * collectors must check the type of each value themselves.
 */
package app.profile.follow

import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class CheckNicknameFlow constructor(
    private val authRepo: AuthRepository
): FlowUseCase<String, Any>() {
    override suspend fun execute(emitter: FlowCollector<Any>, params: String) {
        emitter.emit(authRepo.checkNickname(params))
    }
}
