/*
 * Holds one province row: its list id, geo id and display name.
 */
package region.picker

import recycler.ListItem

data class ProvinceData(
    override val id: String,
    val geoId: Int,
    val provinceName:String
) : ListItem
