package app.gallery.data

import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity

/** The status row's items (loading, or why the list ends) to the list under the grid (ObserveListCoroutine). */
class EmitSoundItemJob(private val activity: SoundVideoGridActivity) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(items: List<*>) {
        (ObserveListCoroutine(activity, null) as suspend (Any?) -> Unit)(items)
    }
}
