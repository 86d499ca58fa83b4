/*
 * Account action pairing an integer id with a method string; equality compares both fields.
 */
package login

 data class ExistingAccount(val id: Int, val method: String) : AccountAction
