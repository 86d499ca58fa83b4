/*
 * Updates the user's introduction text through the auth repository and emits the repository's
 * result once.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class UpdateUserIntroduceUseCase(
    private val authRepo: AuthRepository
) : FlowUseCase<String, BaseResult<Boolean?>>() {
    /**
     * The string arrives as userName and goes unchanged to updateUserIntroduce.
     */
    override suspend fun execute(
        collector: FlowCollector<BaseResult<Boolean?>>,
        userName: String
    ) = collector.emit(authRepo.updateUserIntroduce(userName))
}
