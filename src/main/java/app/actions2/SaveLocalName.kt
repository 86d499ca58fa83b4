/*
 * Action holding a name string to save locally, as a SaveLocalAction.
 */
package app.actions2

data class SaveLocalName(val name: String) : SaveLocalAction
