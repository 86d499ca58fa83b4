/*
 * Fetches the province list from the region repository using the query's country code, offset,
 * language code and country geo id, then emits that result once.
 */
package app.region

import io.ixteto.data.repo.region.RegionApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class ProvinceListUseCase(
    private val regionRepo: RegionApi
) : FlowUseCase<ProvinceQuery, Any>() {

    override suspend fun execute(flow: FlowCollector<Any>, params: ProvinceQuery) {
        regionRepo.getProvinceList(
            params.countryCode, params.offset, params.languageCode, params.countryGeoId
        ).also { flow.emit(it) }
    }

}
