/*
 * Action holding a nickname string to save locally, as a SaveLocalAction.
 */
package app.actions2

data class SaveLocalNickName(val nickname: String) : SaveLocalAction
