/*
 * Asks the link-provider repository to switch the account to another sign-in provider, using the
 * type and access token from AuthParams. It then emits a single BaseResult on the use case's flow:
 * Success carrying Unit, or Failure carrying the reported error.
 */
package app.auth.link

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.data.repo.linkprovider.LinkProviderApi
import io.ixteto.data.repo.linkprovider.LinkProviderRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class ChangeProviderUseCase(private val linkProviderRepo: LinkProviderApi) : FlowUseCase<AuthParams, BaseResult<Unit>>() {

    override suspend fun FlowCollector<BaseResult<Unit>>.execute(parameters: AuthParams) {
        val ref = (linkProviderRepo as LinkProviderRepositoryImpl).changingOtherProvider(parameters.type, parameters.accessToken)
        // configData is not passed on, so collectors learn only that the switch went through.
        ref.doWhenSuccessCoroutine { configData ->
            //Handle Response Success
            emit(BaseResult.Success(Unit))
        }.doWhenFailureCoroutine { error ->
            //Handle Response Failure
            emit(BaseResult.Failure(error!!))
        }
    }
}
