/*
 * View holder shared by four lists: effect icons, filter previews, colour bitmaps and typefaces.
 * It picks its behaviour from the binding type it was built with. The item and data fields change
 * roles by constructor. For adapter-backed rows, data keeps the adapter and item receives the
 * bound row. For callback rows, item keeps the callback and data receives the bound row. Both bind
 * and bindClickListeners dispatch on the binding, and the click listeners for the first two kinds
 * read data as the adapter.
 */
package ar

import androidx.databinding.ViewDataBinding
import app.display.DisplayUtils
import app.filter.FilterAdapter
import app.filter.FilterData
import app.profile.actions.ItemClickListener
import app.textstyle.BitmapColorItem
import app.textstyle.TypefaceItem
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewHelpers
import app.binding.ArBitmapItemBinding
import app.binding.BaseStrokedCardBinding as ArImageItemBinding
import app.binding.IconCheckBinding
import app.binding.TextBaseBinding
import io.ixteto.th.R
import recycler.BaseViewHolder
import recycler.ListItem
import ar.EffectClickListener as ClickListener

class EffectViewHolder: BaseViewHolder {
    override val binding: ViewDataBinding
    /**
     * Holds either the callback or the bound row; bind never overwrites the callback of bitmap and
     * text rows.
     */
    private var item: Any?
    private var data: Any?
    constructor(adapter: ArAdapter, binding: IconCheckBinding) : super(binding) {
        this.binding = binding
        this.item = null
        this.data = adapter
    }

    constructor(adapter: FilterAdapter, binding: ArImageItemBinding) : super(binding) {
        this.binding = binding
        this.item = null
        this.data = adapter
    }

     constructor(binding: ArBitmapItemBinding, onClickItem: (Any?) -> Unit) : super(binding) {
        this.binding = binding
        this.item = onClickItem
        this.data = null
    }

    constructor(binding: TextBaseBinding, onClickItem: (Any?) -> Unit) : super(binding) {
        this.binding = binding
        this.item = onClickItem
        this.data = null
    }

    override fun bind(item: ListItem) {
        // The else branch serves TextBaseBinding, the only constructor binding that no other
        // branch matches.
        when(binding) {
            is IconCheckBinding -> bindItem(item)
            is ArImageItemBinding -> bindImageItem(item)
            is ArBitmapItemBinding -> bindBitmapItem(item)
            else -> bindTextItem(item)
        }
    }

    private fun bindItem(item: ListItem) {
        item as ArEffectItem
        this.item = item
        binding as IconCheckBinding

        binding.text = item.effectName
        binding.icon = item.previewDrawable
        binding.isChecked = item.isSelected
    }

    private fun bindImageItem(item: ListItem) {
        item as FilterData
        this.item = item
        binding as ArImageItemBinding
        val adapter = data as FilterAdapter

        // On a 1080 px wide screen, j() returning 0 gives 540 px of left padding, and j()
        // returning itemCount-1 gives 540 px of right padding. With itemCount 1 both match 0, and
        // the first branch wins.
        when(j()) {
            0 -> {
                val screenWidth = DisplayUtils.displayMetrics.widthPixels
                binding.root.setPadding(screenWidth/2, 0, 0, 0)
            }
            adapter.itemCount-1 -> {
                val screenWidth = DisplayUtils.displayMetrics.widthPixels
                binding.root.setPadding(0, 0, screenWidth/2, 0)
            }
            else -> {
                // Every other row has its padding reset, since a recycled view may still carry
                // padding from an end position.
                binding.root.setPadding(0, 0, 0, 0)
            }
        }

        binding.selected = item.selected
        // An id of "-1" shows the ic_none drawable instead of a preview bitmap.
        if (item.id == "-1") {
            Glide.with(context).load(R.drawable.ic_none)
                .fitCenter()
                .into(binding.image)
        } else {
            Glide.with(context).load(item.previewBitmap)
                .fitCenter()
                .into(binding.image)
        }
        binding.name = item.name
    }

    private fun bindBitmapItem(item: ListItem) {
        item as BitmapColorItem
        data = item
        binding as ArBitmapItemBinding

        binding.image = item.bitmap
        binding.isSelected = item.isSelected
    }

    private fun bindTextItem(item: ListItem) {
        item as TypefaceItem
        data = item
        binding as TextBaseBinding

        binding.textView.text = "Aa"
        binding.textView.typeface = item.typeface
        binding.selected = item.isSelected
    }

    override fun bindClickListeners() {
        when(binding) {
            is IconCheckBinding -> {
                // These casts rely on data still holding the adapter; the bind methods for these
                // two kinds write only item.
                ViewHelpers.setOnSingleClickListener(binding.root, 0L, ItemClickListener(9, data as ArAdapter, this), 3)
            }
            is ArImageItemBinding -> {
                ViewHelpers.setOnSingleClickListener(binding.root, 0L, ItemClickListener(12, data as FilterAdapter, this), 3)
            }
            is ArBitmapItemBinding -> {
                ViewHelpers.setOnSingleClickListener(binding.root, 0L, ClickListener(this, 26), 3)
            }
            else -> {
                ViewHelpers.setOnSingleClickListener(binding.root, 0L, ClickListener(this, 27), 3)
            }
        }
    }

    /** A colour or typeface row was tapped: the bound item goes to the row's callback. */
    @Suppress("UNCHECKED_CAST")
    internal fun onItemClicked() {
        (item as? (Any?) -> Unit)?.invoke(data)
    }
}
