/*
 * Turns country entities into picker entries sorted by name, then stores them in countryList,
 * sends them as a CountryListEffect and calls load().
 */
package region

import io.ixteto.core.data.model.CountryEntity
import region.picker.CountryData

internal suspend fun mapCountryItems(
    viewModel: RegionSelectionViewModel,
    countries: List<CountryEntity>,
    language: String,
) {
    val countryItems = countries.map { c ->
        // Korean names fall back to the system's localized country name when missing
        val name = if (language == "ko") {
            c.countryNameKo.ifEmpty {
                java.util.Locale("", c.country).getDisplayCountry(java.util.Locale(language))
            }
        } else {
            // Other languages use the English name with no fallback.
            c.countryNameEn
        }
        CountryData(
            id = c.country,
            geoId = c.geoId,
            countryCode = c.country,
            countryName = name,
        )
    }.sortedBy { it.countryName }
    viewModel.countryList.value = countryItems
    viewModel.sendEffect(CountryListEffect(countryItems))
    viewModel.load()
}
