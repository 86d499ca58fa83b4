package region

import region.picker.CountryData

/**
 * Provinces reuse the CountryData shape that countries use.
 */
data class ProvinceListEffect(val provinces: List<CountryData>) : RegionEffect
