/*
 * Sets the region through the repository, passing the pair's first and second strings as
 * setRegion's two arguments, then emits the result.
 */
package app.region

import io.ixteto.data.repo.region.RegionApi
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class RegionUseCase(
    private val regionRepo: RegionApi
) : FlowUseCase<Pair<String, String>, Any>() {

    override suspend fun execute(flow: FlowCollector<Any>, params: Pair<String, String>){
        regionRepo.setRegion(params.first, params.second).also { flow.emit(it) }
    }

}
