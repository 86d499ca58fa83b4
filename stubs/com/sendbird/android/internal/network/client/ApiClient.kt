// Stand-in for the chat SDK's REST client (com.sendbird.android.internal.network.client; the SDK is served
// by no registry). There is no chat server for this app, so the client refuses every request with a network
// error, as the SDK does when its host can't be reached.
package com.sendbird.android.internal.network.client

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdError
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.internal.utils.Response

internal enum class OkHttpType { DEFAULT, BACK_SYNC, LONG }

internal fun interface ResponseHandler<T> {
    fun onResult(result: Response<T>)
}

internal interface ApiClient {
    fun send(request: ApiRequest): Response<JsonObject>
}

internal class ApiClientImpl(
    private val context: SendbirdContext,
    private val baseUrl: String,
    private val statCollector: StatCollector,
) : ApiClient {
    override fun send(request: ApiRequest): Response<JsonObject> =
        Response.Failure(SendbirdException("No chat server to send ${request.url} to ($baseUrl).", SendbirdError.ERR_NETWORK))
}
