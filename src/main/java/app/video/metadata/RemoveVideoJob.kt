/*
 * Cancels and drops the first frame job for a video id. If no remaining job shares that video's
 * uri path, it also removes the path from loadedSources and removes one matching entry from
 * metadataFlow.
 */
package app.video.metadata

internal fun VideoMetadataStore.removeVideoJob(videoId: String) {
    val job = frameJobs.firstOrNull { (videoInfo) ->
        videoInfo.id == videoId
    }

    if (job != null) {
        // Cancels the children explicitly before the parent job.
        job.second.children.forEach { it.cancel() }
        job.second.cancel()
        frameJobs.remove(job)
        val path = job.first.uri.path

        // Another job still uses this path, so the shared state for it is kept.
        if (frameJobs.any { (videoInfo) -> videoInfo.uri.path == path }) return

        loadedSources.removeAll { it == path }
        metadataFlow.value = (metadataFlow.value.toMutableList().apply {
            // Only the first entry with this path is dropped
            val iterator = iterator()
            while (iterator.hasNext()) {
                if (iterator.next().uri.path == path) {
                    iterator.remove()
                    break
                }
            }
        })
    }
}
