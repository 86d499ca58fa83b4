/*
 * Routes untyped delete, get and post calls through one OtherService, building a new request block
 * for each call and running it on the injected dispatcher. Each block picks its service method by
 * whether body is null or map is empty.
 */
package io.ixteto.data.repo.etc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.api.OtherService

class OtherRepository(
    private val otherService: OtherService,
    private val dispatcher: CoroutineDispatcher
) : ExternalDataSource {

    override suspend fun delete(url: String, body: Any?) =
        withContext(dispatcher) { DeleteRequestBlock(otherService, url, body)() }

    override suspend fun get(url: String, map: Map<String, String>) =
        withContext(dispatcher) { GetRequestBlock(otherService, url, map)() }

    override suspend fun post(url: String, body: Any?) =
        withContext(dispatcher) { PostRequestBlock(otherService, url, body)() }
}
