/*
 * Loads a country's provinces as a flow. Loading shows when it starts and hides when it ends,
 * errors go to showError, and a Success result is handed to ProvinceMapper.
 */
package region

import app.region.ProvinceQuery
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.ProvinceEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Loads the provinces of the country [countryCode] in the app's language; ProvinceMapper shows them. */
internal suspend fun loadProvinceList(viewModel: RegionSelectionViewModel, countryCode: String, geoId: Int) {
    // This is read once, so the query and ProvinceMapper get the same language value.
    val language = viewModel.settingLocalRepo.cachingLanguage
    // Both a thrown error (through catch) and a Failure result reach showError, and hideLoading
    // runs in either case.
    viewModel.getProvinceListUseCase(ProvinceQuery(countryCode, 0, language, geoId))
        .onStart { viewModel.showLoading() }
        .catch { viewModel.showError(it) }
        .onCompletion { viewModel.hideLoading() }
        .collect { result ->
            when (result) {
                is BaseResult.Success<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    ProvinceMapper(viewModel, result.data as List<ProvinceEntity>, language).map()
                }
                is BaseResult.Failure<*> -> viewModel.showError(result.exception)
                else -> {}
            }
        }
}
