/*
 * Builds a province query from the keyword, the device's raw time zone offset, the cached language
 * and a limit, then collects the province list flow and passes results to ProvinceListCollector,
 * sharing the same error callback.
 */
package region

import java.util.Calendar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import caching.prefs.CachingPreferencesImpl
import app.region.ProvinceQuery

internal class AldaTix(
    private val viewModel: RegionSelectionViewModel,
    private val keyword: String,
    private val limit: Int,
) {
    suspend fun load() {
        // The cast requires the settings repository to be a CachingPreferencesImpl; any other
        // implementation throws ClassCastException here.
        val currentLang = (viewModel.settingLocalRepo as CachingPreferencesImpl).cachingLanguage
        val query = ProvinceQuery(
            current = keyword,
            timezoneOffset = Calendar.getInstance().timeZone.rawOffset,
            language = currentLang,
            limit = limit
        )
        val showError = viewModel::showError
        viewModel.getProvinceListUseCase(query)
            .onStart { viewModel.showLoading() }
            .catch { showError(it) }
            .onCompletion { viewModel.hideLoading() }
            .collect(ProvinceListCollector(showError, viewModel, currentLang))
    }

}
