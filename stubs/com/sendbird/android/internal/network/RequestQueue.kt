// Stand-in for the chat SDK's request queue (com.sendbird.android.internal.network; the SDK is served by no
// registry): sends REST requests through the ApiClient on a worker thread, and socket commands through the
// web socket client. With no chat server both end in a network error.
package com.sendbird.android.internal.network

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdError
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.main.SessionInterface
import com.sendbird.android.internal.network.client.ApiClient
import com.sendbird.android.internal.network.client.ResponseHandler
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.network.commands.CommandRouter
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.SendSBCommand
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import java.util.concurrent.Future

internal interface RequestQueue {
    fun send(request: ApiRequest, requestId: String? = null, callback: ResponseHandler<JsonObject>? = null): Future<Response<JsonObject>>

    fun send(requireAck: Boolean, command: SendSBCommand, handler: ResponseHandler<ReceiveSBCommand>?)
}

internal class RequestQueueImpl(
    private val context: SendbirdContext,
    private val commandRouter: CommandRouter,
    private val sessionInterface: SessionInterface,
) : RequestQueue {
    lateinit var apiClient: ApiClient

    private val executor = NamedExecutors.newCachedThreadPool("rq")

    override fun send(request: ApiRequest, requestId: String?, callback: ResponseHandler<JsonObject>?): Future<Response<JsonObject>> =
        executor.submit<Response<JsonObject>> {
            val response = if (request.isCurrentUserRequired && context.currentUser == null) {
                Response.Failure(SendbirdException("Connection must be made before ${request.url}.", SendbirdError.ERR_CONNECTION_REQUIRED))
            } else {
                apiClient.send(request)
            }
            callback?.onResult(response)
            response
        }

    /**
     * Unlike the SDK, which sends socket commands over its web socket, this stub never sends them:
     * it runs the command's fallback API handler if there is one, else reports ERR_NETWORK.
     * requireAck is ignored.
     */
    override fun send(requireAck: Boolean, command: SendSBCommand, handler: ResponseHandler<ReceiveSBCommand>?) {
        executor.execute {
            val fallback = command.fallbackApiHandler
            val result: Response<ReceiveSBCommand> = if (fallback != null) {
                try {
                    Response.Success(fallback.send())
                } catch (e: SendbirdException) {
                    Response.Failure(e, true)
                }
            } else {
                Response.Failure(SendbirdException("No chat server to send ${command.commandType} to.", SendbirdError.ERR_NETWORK))
            }
            handler?.onResult(result)
        }
    }
}
