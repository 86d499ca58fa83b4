/*
 * A loading placeholder entry, identified only by its id.
 */
package app.search.pick2

data class Shimmer(override val id: String) : UiEventSource
