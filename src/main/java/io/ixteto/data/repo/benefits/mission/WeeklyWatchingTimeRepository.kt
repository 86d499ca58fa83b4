/*
 * Exposes weekly watching time as a data source, creating a new GetWeeklyWatchingTimeBlock per
 * call and running it on the injected dispatcher.
 */
package io.ixteto.data.repo.benefits.mission

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.api.BenefitsService

class WeeklyWatchingTimeRepository(
    private val benefitsService: BenefitsService,
    private val dispatcher: CoroutineDispatcher
) : WatchingTimeDataSource {

    override suspend fun getWeeklyWatchingTime() =
        withContext(dispatcher) { GetWeeklyWatchingTimeBlock(benefitsService)() }
}
