/*
 * Suspending emit of a phone number string into phoneNumberFlow for its collectors.
 */
package app.login.phone

suspend fun LoginViewModel.EmitPhoneNumberJob(number: String) { phoneNumberFlow.emit(number) }
