package app.profile.follow

import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class UpdateUserGenderUseCase (
    private val authRepo: AuthRepository
) : FlowUseCase<String, ErrorResult<String?>>() {
    /**
     * Emits exactly one result per call, whatever the repository returns for the gender.
     */
    override suspend fun execute(
        collector: FlowCollector<ErrorResult<String?>>,
        gender: String
    ) = collector.emit(authRepo.updateUserGender(gender))
}
