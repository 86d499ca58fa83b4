package app.sound

import androidx.viewpager2.widget.h_2
import app.db.insert.IxdeRenDAO
import app.prefs2.AuthLocalRepo
import kotlinx.coroutines.flow.FlowCollector

class ClearIxdeRenUseCase(
    private val localRepo: AuthLocalRepo,
    private val ixdeRenDAO: IxdeRenDAO
) : h_2<Unit, Boolean>() {
    /**
     * Only the current caching profile's history is deleted. True is emitted once the delete
     * returns.
     */
    override suspend fun k(collector: FlowCollector<Boolean>, params: Unit): Unit = with(collector) {
        val cachingProfileId = localRepo.getCachingProfileId()
        ixdeRenDAO.deleteIxdeRen(cachingProfileId)
        emit(true)
    }
}
