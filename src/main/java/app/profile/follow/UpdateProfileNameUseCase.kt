/*
 * Renames the user by forwarding the requested name to the auth repository and emitting the
 * repository's result as the single value.
 */
package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class UpdateProfileNameUseCase (
    private val authRepo: AuthRepository
) : FlowUseCase<UpdateProfileNameParams, BaseResult<Boolean?>>() {
    /**
     * The name is passed unchanged; no trimming or empty check is done here.
     */
    override suspend fun execute(
        collector: FlowCollector<BaseResult<Boolean?>>,
        params: UpdateProfileNameParams
    ) = collector.emit(
        authRepo.updateUserName(params.name)
    )
}
