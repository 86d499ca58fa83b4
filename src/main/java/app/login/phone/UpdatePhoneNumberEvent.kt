/*
 * Carries the typed number, which processIntent stores for validation and sending.
 */
package app.login.phone

data class UpdatePhoneNumberEvent(val phoneNumber: String) : LoginEvent {
    override fun toString(): String = "UpdatePhoneNumber(phoneNumber=$phoneNumber)"
}
