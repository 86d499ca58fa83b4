/*
 * Forwards the given string unchanged to the view model's feed scroll events flow.
 */
package feed

suspend fun EmitStringContinuation(this_: AppViewModel, kursor: String) {
    val feedScrollEvents = this_.feedScrollEvents
    feedScrollEvents.emit(kursor)
}
