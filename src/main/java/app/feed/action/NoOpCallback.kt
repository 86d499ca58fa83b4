/*
 * Shared callback that does nothing, for hooks that need no reaction.
 */
package app.feed.action

object NoOpCallback : () -> Unit {
  override fun invoke() {}
}
