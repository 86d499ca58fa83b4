/*
 * Action holding a gender string to save locally, as a SaveLocalAction.
 */
package app.actions2

data class SaveLocalGender(val gender: String) : SaveLocalAction
