package selection

import region.picker.ProvinceAdapter
import region.picker.ProvinceData

/**
 * The region lists' row clicks, grouped by R8 as one class switching on [kind]: 5 hands a province
 * row to its adapter's region handler.
 */
class ProvinceClickListener(private val kind: Int, private val owner: Any, private val item: Any) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        when (kind) {
            5 -> (owner as ProvinceAdapter).onRegionClick(item as ProvinceData)
        }
    }
}
