/*
 * Suspends three seconds, then calls afterLongDelay on the view model.
 */
package app.camera

import kotlinx.coroutines.delay

internal suspend fun LongDelayedAction(sl: CameraViewModel) {
    delay(3000)
    sl.afterLongDelay()
}
