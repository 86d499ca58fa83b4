/*
 * Action holding a list of link strings to save locally together.
 */
package app.actions2

data class SaveLocalLinks(val links: List<String>) : SaveLocalAction
