/*
 * Effect payload carrying the store link and whether the update is forced.
 */
package app.notification3

data class ShowUpdatePopup(
    val marketUrl: String,
    val isForceUpdate: Boolean
)
