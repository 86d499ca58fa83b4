/*
 * An effect carrying the mapped, sorted country entries for the picker.
 */
package region

import region.picker.CountryData

data class CountryListEffect(val countries: List<CountryData>) : RegionEffect
