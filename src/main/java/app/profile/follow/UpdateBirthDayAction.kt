/*
 * Sends the given Date to AuthRepository as the new birthday and emits the returned result, typed
 * as Any.
 */
package app.profile.follow

import io.ixteto.data.repo.auth.AuthRepository
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import usecase.FlowUseCase

class UpdateBirthDayAction(private val authRepo: AuthRepository) : FlowUseCase<Date, Any>() {
    suspend fun updateBirthDay2(flow: FlowCollector<Any>, date: Date) {
        val result = authRepo.updateBirthDay(date)
        flow.emit(result)
    }

    override suspend fun execute(flow: FlowCollector<Any>, params: Date) {
        // The params are the Date itself, with no wrapper class.
        updateBirthDay2(flow, params)
    }
}
