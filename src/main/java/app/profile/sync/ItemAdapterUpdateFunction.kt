/*
 * Turns each emitted item list into a launchOn call on the view model that runs ProfileListEmitter
 * with that list.
 */
package app.profile.sync

import helpers.launchOn

internal class ItemAdapterUpdateFunction(
    private val receiver: OtherProfileViewModel
) : suspend (List<Any?>) -> Unit {
    
    override suspend operator fun invoke(items: List<Any?>) {
        launchOn(receiver, ProfileListEmitter(receiver, items, null))
    }
}
