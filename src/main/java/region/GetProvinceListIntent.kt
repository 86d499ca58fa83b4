/*
 * Asks for the provinces of one country, given its code and geoId.
 */
package region

data class GetProvinceListIntent(
    val countryCode: String,
    val countryGeoId: Int,
) : RegionIntent
