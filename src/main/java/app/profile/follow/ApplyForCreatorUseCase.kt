package app.profile.follow

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.profile.ProfileApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

/**
 * Emits one result per execution, carrying a nullable list of IxtetoError.
 */
class ApplyForCreatorUseCase (
    private val profileRepo: ProfileApi
) : FlowUseCase<ApplyForCreatorParams, BaseResult<Boolean>>() {
    // The request takes no input, so the params are not read.
    override suspend fun execute(
        collector: FlowCollector<BaseResult<Boolean>>,
        params: ApplyForCreatorParams
    ) = collector.emit(profileRepo.applyForCreator())
}

/** The use case takes no input. */
object ApplyForCreatorParams
