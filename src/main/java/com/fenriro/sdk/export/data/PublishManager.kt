/*
 * Contract for handing off a finished export; publish suspends, so callers must run it in a
 * coroutine.
 */
package com.fenriro.sdk.export.data

interface PublishManager {
    suspend fun publish(video: ExportedVideo)
}
