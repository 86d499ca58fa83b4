/*
 * Serves the event list by running a new GetEventsBlock on the injected dispatcher, so the service
 * call and mapping run off the caller's context.
 */
package io.ixteto.data.repo.benefits.event

import eventmapping.EventMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.api.BenefitsService

class EventRepository(
    private val service: BenefitsService,
    private val dispatcher: CoroutineDispatcher,
    private val eventMapper: EventMapper,
) : EventDataSource {

    override suspend fun getEvents() = withContext(dispatcher) { GetEventsBlock(service, eventMapper)() }
}
