package region

import app.region.CountryQuery
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun loadInitialCountryList(viewModel: RegionSelectionViewModel) {
    val language = viewModel.settingLocalRepo.getCachingLanguage()
    // The country comes from the device locale, not from the cached language setting.
    val countryCode = Locale.getDefault().country
    // rawOffset is in milliseconds and leaves out daylight saving, so UTC+9 gives 32400000.
    val timezoneOffset = java.util.Calendar.getInstance()
        .timeZone.rawOffset
    viewModel
        .getCountryListUseCase.execute(
            CountryQuery(
                countryCode = countryCode,
                timezoneOffset = timezoneOffset,
                language = language,
            ),
        )
        .onStart { viewModel.load() }
        .catch { ex -> viewModel.error(ex) }
        .onCompletion { }
        .collect { item -> mapCountryItems(viewModel, item, language) }
}
