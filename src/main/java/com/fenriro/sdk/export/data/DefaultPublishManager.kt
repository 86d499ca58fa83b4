package com.fenriro.sdk.export.data

/**
 * Leaves each exported video where the export wrote it.
 */
class DefaultPublishManager : PublishManager {
    override suspend fun publish(video: ExportedVideo) {}
}
