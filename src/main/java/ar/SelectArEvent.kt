/*
 * Carries the id of a selected effect; equality compares only that id.
 */
package ar

data class SelectAR(val id: String)
