/*
 * Calls the service's deleteUrl when body is null, otherwise delete with the body, returning the
 * untyped result.
 */
package io.ixteto.data.repo.etc

import app.api.OtherService

internal class DeleteRequestBlock(
    private val otherService: OtherService,
    private val url: String,
    private val body: Any?) {

    suspend operator fun invoke(): Any? = if (body == null) otherService.deleteUrl(url) else otherService.delete(url, body)
}
