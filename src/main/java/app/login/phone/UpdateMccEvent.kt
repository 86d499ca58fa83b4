/*
 * Carries a chosen country code, which processIntent writes into phoneMCC.
 */
package app.login.phone

data class UpdateMccEvent(val mcc: String) : LoginEvent {
    override fun toString(): String = "UpdateMCC(mcc=$mcc)"
}
