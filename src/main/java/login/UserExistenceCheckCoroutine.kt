/*
 * Runs the user-existence use case and collects its results in the same order as the provider
 * sign-in flow. UserCheckStart runs first and LoginFlowHandler handles upstream exceptions.
 * FlowStepLambda runs on completion, and UserExistenceCollector reads each result. The one phone
 * string serves as the error method, the provider and the identifier; LoginViewModel passes
 * "phone".
 */
package login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class UserExistenceCheckCoroutine(private val viewModel: LoginViewModel, private val phone: String) :
  suspend (CoroutineScope) -> Unit {
  constructor(viewModel: LoginViewModel, phone: String, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, phone)

  override suspend fun invoke(scope: CoroutineScope) {
    // The use case takes Unit, so the phone string is not part of the request.
    val userFlow = viewModel.checkUserExistUseCase.execute(Unit)
    val started = userFlow.onStart(UserCheckStart(null, viewModel))
    val completed = started.catch(LoginFlowHandler(0, viewModel, phone, null))
    val handled = completed.onCompletion(FlowStepLambda(15, null))
    handled.collect(UserExistenceCollector(viewModel, phone, phone))
  }
}
