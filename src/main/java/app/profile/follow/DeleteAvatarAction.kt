/*
 * Asks AuthRepository to delete the avatar and emits whatever it returns, typed as Any, to the
 * collector; the Unit params carry nothing.
 */
package app.profile.follow

import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class DeleteAvatarAction(private val authRepo: AuthRepository) : FlowUseCase<Unit, Any>() {

    suspend fun deleteAvatar2(flow: FlowCollector<Any>) {
        val result = authRepo.deleteAvatar()
        flow.emit(result)
    }

    override suspend fun execute(flow: FlowCollector<Any>, params: Unit) {
        deleteAvatar2(flow)
    }
}
