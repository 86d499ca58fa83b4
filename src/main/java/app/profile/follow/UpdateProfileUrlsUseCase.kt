/*
 * Saves the user's profile URL list through AuthRepository.updateUserUrls, passing the list as
 * given, then emits the repository's result as one untyped value.
 */
package app.profile.follow

import usecase.FlowUseCase
import io.ixteto.data.repo.auth.AuthRepository
import kotlinx.coroutines.flow.FlowCollector

class UpdateProfileUrlsUseCase(private val authRepo: AuthRepository) : FlowUseCase<UpdateProfileUrlsRequest, Any?>() {

    override suspend fun execute(flowCollector: FlowCollector<Any?>, params: UpdateProfileUrlsRequest) {
        flowCollector.emit(value = authRepo.updateUserUrls(params.urls))
    }
}
