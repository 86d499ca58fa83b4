/*
 * An empty map calls getRawUrl with just the URL; a non-empty map calls get with it.
 */
package io.ixteto.data.repo.etc

import app.api.OtherService

internal class GetRequestBlock(
    private val otherService: OtherService,
    private val url: String,
    private val map: Map<String, String>) {

    suspend operator fun invoke(): Any? = if (map.isEmpty()) otherService.getRawUrl(url) else otherService.get(url, map)
}
