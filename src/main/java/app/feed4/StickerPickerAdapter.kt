/*
 * Feeds the picker's grid. getItemViewType maps each item's class to a layout id, and
 * onCreateViewHolder picks the holder by the binding class it receives, handing each holder its
 * matching click callback. Sticker and StickerData share the sticker layout, while Emoji and
 * EmojiItem share the emoji layout.
 */
package app.feed4

import androidx.databinding.ViewDataBinding
import app.binding.BaseLayoutBinding
import app.binding.ImageBaseBinding
import app.binding.LayoutRowBinding
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.BaseViewHolder
import app.dispatch2.CallbackDispatcher

class StickerPickerAdapter(
    onClickSticker: (Sticker) -> Unit,
    onClickGallery: () -> Unit,
    onClickEmoji: (ViewEffects) -> Unit
) : BaseAdapter() {
    val onClickSticker: (Sticker) -> Unit = onClickSticker
    val onClickGallery: () -> Unit = onClickGallery
    val onClickEmoji: (ViewEffects) -> Unit = onClickEmoji

    /**
     * An unmatched binding gets a PlaceholderHolder, which binds nothing and sets no tap listener.
     */
    override fun onCreateViewHolder(binding: ViewDataBinding): BaseViewHolder {
        return when (binding) {
            is ImageBaseBinding -> {
                val stickerPickerHandler = onClickSticker
                StickerMediaHolder(binding = binding, onClickSticker = stickerPickerHandler)
            }
            is BaseLayoutBinding -> {
                val stickerPickerFactory = onClickGallery
                GalleryHolder(binding = binding, onClickGallery = stickerPickerFactory)
            }
            is LayoutRowBinding -> {
                val callbackDispatcher = onClickEmoji
                StickerMediaHolder(binding = binding, onClickEmoji = callbackDispatcher)
            }
            else -> PlaceholderHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as ViewEffects?
        return when (item) {
            // A null item, or any class not listed below, yields view type 0 instead of a layout
            // id.
            null -> {
                0
            }
            is Sticker -> {
                R.layout.item_video_sticker
            }
            is Gallery -> {
                R.layout.item_video_gallery
            }
            is Emoji -> {
                R.layout.item_video_emoji
            }
            // The emoji search's entries.
            is app.inbox2.EmojiItem -> R.layout.item_video_emoji
            is StickerData -> R.layout.item_video_sticker
            else -> 0
        }
    }
}
