/*
 * Runs welcomeScreenTask each time the activity reaches CREATED, and cancels it when the lifecycle
 * falls below CREATED.
 */
package app.gallery.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity

internal suspend fun SoundVideoGridActivity.activityCreatedTask() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        welcomeScreenTask()
    }
}
