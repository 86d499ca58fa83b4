/*
 * A ProfileAction value carrying one profile id, compared by that id.
 */
package app.ui.actions

data class ClickProfile(val id: String): ProfileAction
