/*
 * An effect carrying a list of provinces for the region picker.
 */
package region

import region.picker.ProvinceData

data class ProvinceListEffect(val provinces: List<ProvinceData>) : RegionEffect
