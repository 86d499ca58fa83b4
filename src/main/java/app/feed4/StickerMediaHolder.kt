/*
 * One holder class serves two kinds of picker cell, told apart by the binding it was built with. A
 * LayoutRowBinding row shows an emoji as text, and any other binding loads a sticker preview with
 * Glide. bindItem remembers the shown item in selectedItem, and the emoji row's tap handler passes
 * that item to the stored callback, so a tap before any bind sends nothing.
 */
package app.feed4

import search.pick.ClickListener
import android.graphics.Color
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewHelpers
import app.binding.ImageBaseBinding
import app.binding.LayoutRowBinding
import recycler.ListItem

class StickerMediaHolder : MediaHolder {

    constructor(
        binding: LayoutRowBinding,
        onClickEmoji: (ViewEffects) -> Unit
    ) : super(binding) {
        this.binding = binding
        this.onClickListener = onClickEmoji
    }

    constructor(
        binding: ImageBaseBinding,
        onClickSticker: (Sticker) -> Unit
    ) : super(binding) {
        this.binding = binding
        this.onClickListener = onClickSticker
    }

    /**
     * Both branches do the same cast, so a ListItem that isn't a ViewEffects throws
     * ClassCastException here.
     */
    override fun bind(item: ListItem) {
        when (binding) {
            is LayoutRowBinding -> bindItem(item as ViewEffects)
            else -> bindItem(item as ViewEffects)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setupClickListener() {
        when (val binding = binding) {
            is LayoutRowBinding -> ViewHelpers.setOnSingleClickListener(binding.root, 0L, {
                // Reads selectedItem at tap time, so a recycled row reports whatever item it was
                // last bound to.
                selectedItem?.let { item -> (onClickListener as (ViewEffects) -> Unit).invoke(item) }
            }, 3)
            else -> ViewHelpers.setOnSingleClickListener((binding as ImageBaseBinding).root, 0L, ClickListener(25, this) as (android.view.View) -> Unit, 3)
        }
    }

    fun bindItem(item: ViewEffects) {
        // A GIF or sticker of the searches is shown as the cell's Sticker: its preview, its key, the full image.
        if (item is StickerData) return bindItem(Sticker(item.key, item.thumbUrl, item.url))
        // StickerData has already been converted, so only Emoji, EmojiItem and Sticker are shown
        // below. A Sticker in an emoji row, or an emoji in an image cell, leaves the cell and
        // selectedItem unchanged.
        when (binding) {
            is LayoutRowBinding -> {
                if (item is Emoji) {
                    selectedItem = item
                    binding.labelView.text = item.emojiModel.character
                }
                // An emoji of the emoji search.
                if (item is app.inbox2.EmojiItem) {
                    selectedItem = item
                    (binding as LayoutRowBinding).labelView.text = item.character
                }
            }
            else -> {
                if (item is Sticker) {
                    selectedItem = item
                    // A spinning grey and white ring is shown in place of the image while Glide
                    // loads the preview.
                    val circularProgressDrawable = CircularProgressDrawable(context)
                    circularProgressDrawable.strokeWidth = 5f
                    circularProgressDrawable.centerRadius = 30f;
                    circularProgressDrawable.setColorSchemeColors(Color.GRAY, Color.WHITE)
                    circularProgressDrawable.start()

                    Glide.with(context)
                        .load(item.previewPath)
                        .fitCenter()
                        .placeholder(circularProgressDrawable)
                        .into((binding as ImageBaseBinding).avatarView)
                }
            }
        }
    }

    override val binding: ViewDataBinding
    /**
     * Kept untyped because the two constructors take different function types; setupClickListener
     * casts it back for each binding kind.
     */
    val onClickListener: Function<Unit>
    var selectedItem: ViewEffects? = null
}
