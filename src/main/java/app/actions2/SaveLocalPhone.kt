/*
 * Action holding a phone string to save locally, as a SaveLocalAction.
 */
package app.actions2

data class SaveLocalPhone(val phone: String) : SaveLocalAction
