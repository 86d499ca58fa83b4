/*
 * One holder class serves both adapters. The constructor that is used fixes viewType, and bind and
 * recycle branch on it to cast the shared binding and adapter to the matching types. An album bind
 * sets the title, count and cover, then launches a coroutine in holderScope that follows the
 * album's media list. A media bind sets the duration, thumbnail and flag. recycle attaches the
 * single-click listener, which reads currentItem at click time.
 */
package app.gallery.ui

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewHelpers
import databinding.AlbumBindingBase
import databinding.MediaBindingBase
import io.ixteto.core.data.model.GalleryMedia
import io.ixteto.th.R
import kotlin.jvm.internal.m_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import recycler.BaseAdapter
import recycler.BaseViewHolder
import recycler.ListItem
import search.pick.ClickListener

class GalleryItemViewHolder : BaseViewHolder {

    /**
     * Job that follows the bound album's media list. It is replaced on each album bind.
     */
    private var pendingWork: Job? = null

    // 0 binds an album row, 1 binds a media cell
    private val viewType: Int
    private val adapter: BaseAdapter
    internal var currentItem: Any? = null
    override val binding: ViewDataBinding
    internal var onClickMedia: ((GalleryMedia) -> Unit)? = null

    constructor(adapter: AlbumAdapter, binding: AlbumBindingBase) : super(binding) {
        viewType = 0
        this.adapter = adapter
        this.binding = binding
    }

    constructor(adapter: MediaAdapter, binding: MediaBindingBase, onClickMedia: (GalleryMedia) -> Unit) : super(binding) {
        viewType = 1
        this.adapter = adapter
        this.binding = binding
        this.onClickMedia = onClickMedia
    }

    private fun bindAlbum(item: AlbumItem) {
        currentItem = item
        // Cancelled before rebinding so that a reused holder stops following its previous album.
        pendingWork?.cancel(null)
        val albumBinding = binding as AlbumBindingBase
        val albumAdapter = adapter as AlbumAdapter
        // An album named ALL_ALBUM_NAME shows the localized string instead of its own name.
        albumBinding.setTitle(if (item.album.name == "ALL_ALBUM_NAME") context.getString(R.string.all) else item.album.name)
        // A snapshot of the current list size, so a list of 12 shows "12".
        albumBinding.mediaCount = item.album.mediaList.value.size.toString()
        Glide.with(context)
            .load(item.album.coverImagePath)
            .override(albumAdapter.thumbSize.value, albumAdapter.thumbSize.value)
            .into(albumBinding.iconView)
        pendingWork = holderScope.value.launch(block = AlbumMediaCollector(item, albumBinding))
    }

    override fun bind(item: ListItem) {
        when (viewType) {
            0 -> bindAlbum(item as AlbumItem)
            else -> {
                val mediaItem = item as MediaItem
                val media = mediaItem.media
                currentItem = media
                val mediaBinding = binding as MediaBindingBase
                val mediaAdapter = adapter as MediaAdapter
                mediaBinding.duration = m_2.t1(media.duration)
                Glide.with(context)
                    .load(mediaItem.media.uri)
                    .override(mediaAdapter.thumbWidth.value, mediaAdapter.thumbHeight.value)
                    .into(mediaBinding.iconView)
                mediaBinding.isSelected = mediaItem.media.isVideo
            }
        }
    }

    override fun recycle() {
        when (viewType) {
            // Reads currentItem when the click happens, so the album that is bound at that moment
            // is reported.
            0 -> ViewHelpers.setOnSingleClickListener((binding as AlbumBindingBase).root, 0L, { (adapter as AlbumAdapter).onClickAlbum(currentItem as AlbumItem) }, 3)
            else -> ViewHelpers.setOnSingleClickListener((binding as MediaBindingBase).root, 0L, ClickListener(28, this) as (android.view.View) -> Unit, 3)
        }
    }
}
