/*
 * Sealed type of the events the search view model's onEvent handles.
 */
package app.search4

sealed interface LoadMoreEvent
