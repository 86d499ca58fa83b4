/*
 * Starts anonymous login and passes its success flag and error to a CallbackDispatcher that wraps
 * v.
 */
package feed

import app.dispatch2.CallbackDispatcher

suspend fun SubmitRequestContinuation(this_: AppViewModel, v: () -> Unit) {
    val authUseCase = this_.authUseCase
    val v2 = CallbackDispatcher(v, 1)
    authUseCase.loginAsAnonymous2 { isSuccess, error -> v2(isSuccess, error) }
}
