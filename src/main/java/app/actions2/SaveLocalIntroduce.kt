/*
 * Action holding introduction text to save locally, as a SaveLocalAction.
 */
package app.actions2

data class SaveLocalIntroduce(val introduce: String) : SaveLocalAction
