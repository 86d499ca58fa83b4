/*
 * Suspends half a second, then calls afterShortDelay on the view model.
 */
package app.camera

import kotlinx.coroutines.delay

internal suspend fun ShortDelayedAction(sl: CameraViewModel) {
    delay(500)
    sl.afterShortDelay()
}
