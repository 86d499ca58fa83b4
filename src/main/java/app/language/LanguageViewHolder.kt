/*
 * Holds one language row and forwards single clicks on its label to the adapter's onItemClick with
 * the item last bound.
 */
package app.language

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.ViewHelpers

import app.binding.GenderBaseBinding

import app.language2.LanguageItem

class LanguageViewHolder(owner: LanguageAdapter, val binding: GenderBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var currentItem: LanguageItem? = null

    init {
        ViewHelpers.setOnSingleClickListener(binding.labelView) {
            // A tap that comes before any bind is ignored.
            val item = currentItem ?: return@setOnSingleClickListener
            owner.onItemClick(item)
        }
    }
}
