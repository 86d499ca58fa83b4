/*
 * Suspending emit of a single digit into codeEmitFlow for its collectors.
 */
package app.login.phone

suspend fun LoginViewModel.EmitIntegerJob(digit: Int) { codeEmitFlow.emit(digit) }
