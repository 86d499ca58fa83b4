package app.editor.engine

import usecase.FlowUseCase
import app.db.insert.SearchPickDao
import app.prefs2.AuthLocalRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Whether the search screen's on-boarding is still to be shown to the signed-in profile: true until
 * [SearchPickSaver] has recorded it as shown.
 */
class SearchPickStatusFlow(
    private val authLocalRepo: AuthLocalRepo,
    private val searchPickDAO: SearchPickDao,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(collector: FlowCollector<Boolean>, params: Unit) {
        collector.emit(!searchPickDAO.hasProfile(authLocalRepo.getCachingProfileId()))
    }
}
