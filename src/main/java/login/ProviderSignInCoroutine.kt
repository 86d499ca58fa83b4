/*
 * Runs the custom-token sign-in use case for label and collects the resulting flow, which is cold,
 * so nothing starts before collect. ProviderSignInStart runs before the first value, and
 * LoginFlowHandler handles exceptions under method. FlowStepLambda runs on completion, and
 * ProviderSignInCollector receives each value. Because catch only sees upstream errors, failures
 * in the use case or in onStart are handled, but failures in the collector are not.
 */
package login

import kotlinx.coroutines.CoroutineScope
import app.auth.login.CustomTokenParams
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class ProviderSignInCoroutine(
  private val viewModel: LoginViewModel,
  private val label: String,
  private val method: String) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(viewModel: LoginViewModel, label: String, method: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, label, method)

  override suspend fun invoke(scope: CoroutineScope) {
    val signInFlow = viewModel.signInWithCustomCredentialUseCase.executeFlow(CustomTokenParams(label))
    val started = signInFlow.onStart(ProviderSignInStart(2, null))
    val completed = started.catch(LoginFlowHandler(3, viewModel, method, null))
    val handled = completed.onCompletion(FlowStepLambda(20, null))
    handled.collect(ProviderSignInCollector(1, viewModel, method))
  }
}
