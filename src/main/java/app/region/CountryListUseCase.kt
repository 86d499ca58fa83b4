/*
 * Fetches the country list from the region repository using the query's country code, offset and
 * language code, then emits that result once.
 */
package app.region

import io.ixteto.data.repo.region.RegionApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class CountryListUseCase(
    private val regionRepo: RegionApi
) : FlowUseCase<CountryQuery, Any>() {

    override suspend fun execute(flow: FlowCollector<Any>, params: CountryQuery) {
        regionRepo.getCountryList(
            params.countryCode, params.offset, params.languageCode
        ).also { flow.emit(it) }
    }

}
