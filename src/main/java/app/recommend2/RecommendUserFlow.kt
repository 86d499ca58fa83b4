package app.recommend2

import io.ixteto.core.data.model.BaseResult
import io.ixteto.data.repo.recommenduser.RecommendUserApi
import kotlinx.coroutines.flow.FlowCollector
import androidx.viewpager2.widget.h_2

class RecommendUserFlow(
    private val recommendUserRepo: RecommendUserApi
) : h_2<Unit, BaseResult<*>>() {

    suspend fun collectRecommendUsers(
        collector: FlowCollector<BaseResult<*>>,
    ) {
        // Emits exactly one result each time this is collected.
        collector.emit(recommendUserRepo.getRecommendUserList())
    }

    /**
     * The Unit params carry nothing, so they are ignored.
     */
    override suspend fun k(collector: FlowCollector<BaseResult<*>>, params: Unit) {
        collectRecommendUsers(collector)
    }
}
