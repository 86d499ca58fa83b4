package viewholder

import app.binding.SingleTextBinding
import com.bumptech.glide.setOnSingleClickListener
import recycler.BaseViewHolder
import recycler.ListItem
import region.picker.ProvinceAdapter
import region.picker.ProvinceData

/** A province row of the region list: its name, which picks the province when tapped. */
class ProvinceViewHolder(private val adapter: ProvinceAdapter, override val binding: SingleTextBinding) :
    BaseViewHolder(binding) {
    override fun bind(item: ListItem) {
        val province = item as ProvinceData
        binding.labelView.text = province.provinceName
        binding.labelView.setOnSingleClickListener { adapter.onRegionClick(province) }
    }
}
