/*
 * Lists a selected country's provinces with the item_region_province layout and
 * ProvinceViewHolder. It keeps the tap callback that CountryAdapter passes in and forwards to its
 * own region callback.
 */
package region.picker

import viewholder.ProvinceViewHolder
import androidx.databinding.ViewDataBinding
import app.binding.SingleTextBinding
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.ListItem

class ProvinceAdapter(
    val onRegionClick:(ProvinceData) -> Unit
) : BaseAdapter(){
    override fun getLayoutId(position: Int) = R.layout.item_region_province

    override fun createViewHolder(binding: ViewDataBinding) = ProvinceViewHolder(this, binding as SingleTextBinding)
}
