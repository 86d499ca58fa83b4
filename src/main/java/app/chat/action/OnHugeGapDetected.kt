/*
 * Chat event reporting a huge gap, with an optional starting point.
 */
package app.chat.action

data class OnHugeGapDetected constructor(
  val startingPoint: Long?
): ChatEvent
