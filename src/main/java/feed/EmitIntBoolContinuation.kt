/*
 * Emits kursor and flag together as one Pair on the tab change events flow.
 */
package feed

suspend fun EmitIntBoolContinuation(this_: AppViewModel, kursor: Int, flag: Boolean) {
    val tabChangeEvents = this_.tabChangeEvents
    tabChangeEvents.emit(Pair(kursor, flag))
}
