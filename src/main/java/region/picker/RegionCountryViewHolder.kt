/*
 * Binds one country row and handles its tap. Selection lives in the adapter's
 * selectedCountryPosition, and a row shows the nested province list only while its position
 * matches.
 */
package region.picker

import android.view.View
import app.binding.BaseChatListBinding
import recycler.BaseViewHolder
import recycler.ListItem
import com.bumptech.glide.setOnSingleClickListener

class RegionCountryViewHolder(private val adapter: CountryAdapter, override val binding: BaseChatListBinding) : BaseViewHolder(binding) {
    override fun bind(item: ListItem) {
        bind(item as CountryData)
    }

    fun bind(item: CountryData) {
        // Only the selected country shows its provinces
        val isSelected = adapter.selectedCountryPosition == bindingAdapterPosition
        // Unselected rows detach the shared ProvinceAdapter, so it serves at most one nested list.
        binding.recycler.adapter = if (isSelected) adapter.regionAdapter else null
        binding.recycler.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.label.isSelected = isSelected
        binding.label.text = item.countryName
        binding.label.setOnSingleClickListener {
            val lastPosition = adapter.selectedCountryPosition
            adapter.selectedCountryPosition = bindingAdapterPosition
            adapter.onCountryClick(item)
            // Rebinding the old and new rows collapses the previous selection and expands the new
            // one.
            adapter.notifyItemChanged(lastPosition)
            adapter.notifyItemChanged(adapter.selectedCountryPosition)
        }
    }
}
