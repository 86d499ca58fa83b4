/*
 * Launches an async job on the view model that emits grid items for a list.
 */
package app.gallery.data

import q9.launchAsync

class UpdateItemAdapterRef(
    private val receiver: SoundPlayerViewModel
) {
    operator fun invoke(items: List<*>) {
        receiver.launchAsync {
            EmitSoundItems(receiver, items)()
        }
    }
}
