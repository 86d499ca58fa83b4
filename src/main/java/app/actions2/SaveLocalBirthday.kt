/*
 * Action holding a birthday string to save locally, as a SaveLocalAction.
 */
package app.actions2

data class SaveLocalBirthday(val birthday: String) : SaveLocalAction
