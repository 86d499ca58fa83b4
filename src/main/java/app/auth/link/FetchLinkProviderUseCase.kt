/*
 * Asks the link-provider repository for its changingProvider answer and relays it into the flow. A
 * success goes through emitBooleanValueCoroutine, and a failure is forwarded as a Failure carrying
 * the ResponseException.
 */
package app.auth.link

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.data.repo.linkprovider.LinkProviderApi
import io.ixteto.data.repo.linkprovider.LinkProviderRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import usecase.SuspendFlowAction

/**
 * linkProviderRepo must be a LinkProviderRepositoryImpl, because any other LinkProviderApi makes
 * execute throw ClassCastException.
 */
class FetchLinkProviderUseCase(val linkProviderRepo: LinkProviderApi) : SuspendFlowAction<Unit, Boolean>() {
    override suspend fun execute(collector: FlowCollector<BaseResult<Boolean>>, params: Unit) {
        (linkProviderRepo as LinkProviderRepositoryImpl).changingProvider().doWhenSuccessCoroutine {
            emitBooleanValueCoroutine(collector, it)
        }.doWhenFailureCoroutine {
            emitFailureCoroutine(collector, it)
        }
    }
}
