/*
 * Changes the user's gender by forwarding the raw string to the auth repository and emitting its
 * result once.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class UpdateUserGenderUseCase (
    private val authRepo: AuthRepository
) : FlowUseCase<String, BaseResult<Boolean?>>() {
    /**
     * The string is not checked or mapped here, so any value reaches updateUserGender.
     */
    override suspend fun execute(
        collector: FlowCollector<BaseResult<Boolean?>>,
        gender: String
    ) = collector.emit(authRepo.updateUserGender(gender))
}
