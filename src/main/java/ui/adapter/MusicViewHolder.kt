/*
 * Binds a selection item's message and optional text color to a button row, and sends button
 * clicks with the bound item to an optional listener.
 */
package ui.adapter

import app.binding.TextButtonBinding

import base.SelectionItemHolderBase

import com.bumptech.glide.ViewHelpers

import selection.SelectionItem

class MusicViewHolder(
    override val binding: TextButtonBinding,
    private val listener: MusicListener?
) : SelectionItemHolderBase<SelectionItem>(binding) {

    private var item: SelectionItem? = null

    override fun bind(item: SelectionItem) {
        this.item = item
        binding.text = item.message
        item.color?.apply {
            binding.button.setTextColor(this)
        }
        binding.invalidateAll()
    }

    override fun loadImage() {
        // The click handler reads the item field at click time, so it gets whatever item was bound
        // last and does nothing if none was.
        ViewHelpers.setOnSingleClickListener(binding.button) {
           editMusic(item)
        }
    }

    private fun editMusic(musicItem: SelectionItem?) {
        musicItem?.let {
            listener?.invoke(it)
        }
    }
}
