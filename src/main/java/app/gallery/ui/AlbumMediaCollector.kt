/*
 * Launched once for each album bind. collectLatest cancels any unfinished media load whenever the
 * album's media list emits again.
 */
package app.gallery.ui

import databinding.AlbumBindingBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AlbumMediaCollector(
    private val item: AlbumItem,
    private val binding: AlbumBindingBase,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        item.album.mediaList.collectLatest(MediaLoader(scope, binding, null))
    }
}
