/*
 * Account action holding only a method string, so equal methods make equal actions.
 */
package login

 data class CreateAccount(val method: String) : AccountAction
