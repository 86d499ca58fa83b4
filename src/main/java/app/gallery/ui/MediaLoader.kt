package app.gallery.ui

import databinding.AlbumBindingBase
import io.ixteto.core.data.model.GalleryMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Shows each new media list's size as the album row's media count (AlbumMediaCollector collects
 * the album's list with it); the binding is updated on the main thread.
 */
class MediaLoader(
    private val scope: CoroutineScope,
    private val binding: AlbumBindingBase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (List<GalleryMedia>) -> Unit {

    override suspend fun invoke(mediaList: List<GalleryMedia>) {
        withContext(Dispatchers.Main) {
            binding.mediaCount = mediaList.size.toString()
        }
    }
}
