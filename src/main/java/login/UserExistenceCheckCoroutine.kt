package login

import common.FlowStepLambda
import kotlinx.coroutines.CoroutineScope

class UserExistenceCheckCoroutine(private val viewModel: LoginViewModel, private val phone: String) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val userFlow = viewModel.checkUserExistUseCase.execute(Unit)
    val started = oz.v_2(UserCheckStart(null, viewModel), userFlow)
    val completed = oz.x_2(started, LoginFlowHandler(0, viewModel, phone, null))
    val handled = oz.t_2(completed, FlowStepLambda(15, null))
    // The phone value serves as both provider and identifier, so errors are reported under that
    // method name.
    handled.collect(UserExistenceCollector(viewModel, phone, phone))
  }
}
