/*
 * Flow use case that creates a user from sign-up params: it calls the auth repository once and
 * emits that call's result as the flow's single value.
 */
package auth.signup

import io.ixteto.core.data.model.BaseResult
import usecase.FlowUseCase

import io.ixteto.data.repo.auth.AuthRepository

import kotlinx.coroutines.flow.FlowCollector

class CreateUserAction(
    private val authRepo: AuthRepository
) : FlowUseCase<SignUpParams, BaseResult<Int>>() {

    override suspend fun execute(collector: FlowCollector<BaseResult<Int>>, params: SignUpParams) {
        // The repository result is emitted unchanged, and the advertising flag is passed by name.
        collector.emit(
            authRepo.createUser(
                params.nickname,
                params.isOver14Years,
                params.isTermsOfService,
                params.isPrivacyPolicy,
                isAdvertisePush = params.isAdvertisePush
            )
        )
    }
}
