/*
 * Calls the service's postUrl when body is null, otherwise post with the body, returning the
 * untyped result.
 */
package io.ixteto.data.repo.etc

import app.api.OtherService

internal class PostRequestBlock(
    private val otherService: OtherService,
    private val url: String,
    private val body: Any?) {

    suspend operator fun invoke(): Any? = if (body == null) otherService.postUrl(url) else otherService.post(url, body)
}
