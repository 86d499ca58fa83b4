/*
 * Runs mainScreenTask each time the activity resumes, and cancels it when the activity pauses.
 */
package app.gallery.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity

internal suspend fun SoundVideoGridActivity.activityResumedTask() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        mainScreenTask()
    }
}
