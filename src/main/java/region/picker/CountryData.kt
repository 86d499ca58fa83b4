/*
 * Holds one country row: its list id, geo id, country code and display name.
 */
package region.picker

import recycler.ListItem

data class CountryData(
    override val id: String,
    val geoId: Int,
    val countryCode: String,
    val countryName:String
) : ListItem
