/*
 * Fetches countries for the device region, raw time zone offset and cached language, with loading
 * shown from start to completion, and maps each successful result.
 */
package region

import app.region.CountryQuery
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.CountryEntity
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun loadInitialCountryList(viewModel: RegionSelectionViewModel) {
    val language = viewModel.settingLocalRepo.cachingLanguage
    val countryCode = Locale.getDefault().country
    // rawOffset is in milliseconds and ignores daylight saving.
    val timezoneOffset = java.util.Calendar.getInstance()
        .timeZone.rawOffset
    viewModel
        .getCountryListUseCase.execute(
            CountryQuery(
                countryCode = countryCode,
                offset = timezoneOffset,
                languageCode = language,
            ),
        )
        .onStart { viewModel.showLoading() }
        .catch { ex -> viewModel.showError(ex) }
        .onCompletion { viewModel.hideLoading() }
        .collect { item -> (item as? BaseResult.Success<*>)?.let { mapCountryItems(viewModel, it.data as List<CountryEntity>, language) } }
}
