package auth.signup

import interactor.Action

import io.ixteto.data.repo.auth.AuthRepository

import kotlinx.coroutines.flow.FlowCollector

internal class CreateUserAction(
    private val authRepo: AuthRepository
) : Action<SignUpParams, Unit>() {

    /**
     * Emits exactly one value, whatever the repository returns, after the suspend call completes.
     */
    override suspend fun createObservable(collector: FlowCollector<Unit>, params: SignUpParams) {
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
