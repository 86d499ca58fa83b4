/*
 * Runs a SoundLoadLauncher block each time the sheet is resumed, and cancels it when the sheet
 * drops below resumed.
 */
package app.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun resumeWait(fragment: MusicBottomSheetFragment) {
    fragment.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        SoundLoadLauncher(fragment, null) as suspend CoroutineScope.() -> Unit
    )
}
