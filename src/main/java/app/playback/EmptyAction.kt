/*
 * Shared no-op lambda used as the default range-durations callback.
 */
package app.playback

internal object EmptyAction {
    val EMPTY: () -> Unit = {}
}
