/*
 * Shows a list of LanguageItem rows, each with a name label and a radio button whose checked state
 * mirrors the item, and passes taps back through onItemClick. Callers replace the whole list
 * through update or submitList. Each holder keeps the item it was last bound to, so its click
 * listener can report that item.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import io.ixteto.th.R

import app.binding.GenderBaseBinding

import app.language2.LanguageItem

class LanguageAdapter(val onItemClick: (LanguageItem) -> Unit) :
    RecyclerView.Adapter<LanguageViewHolder>() {
    val items = ArrayList<LanguageItem>()

    /** Shows [list] in place of the rows shown. */
    fun update(list: List<LanguageItem>) {
        // Clearing and refilling the same list and then reporting a full data change redraws every
        // row; no per-item difference is worked out.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** The same as [update], under the name the language screen calls. */
    fun submitList(list: List<LanguageItem>) = update(list)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = items[position]
        holder.currentItem = item
        holder.binding.labelView.text = item.name
        holder.binding.radioButton.isChecked = item.checked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = DataBindingUtil.inflate<GenderBaseBinding>(LayoutInflater.from(parent.getContext()), R.layout.item_language, parent, false)
        return LanguageViewHolder(this, binding)
    }

}
