// Stand-in for the chat SDK's socket commands (com.sendbird.android.internal.network.commands.ws; the SDK is
// served by no registry): a command is a type plus a JSON payload.
package com.sendbird.android.internal.network.commands.ws

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.utils.parseAsJsonObject
import com.sendbird.android.user.User

internal enum class CommandType { MESG, FILE, ADMM, READ, TPST, TPEN, SYEV, BRDM, LOGI }

internal abstract class SendSBCommand(val commandType: CommandType, val json: JsonObject) : Command {
    val payload: String get() = json.toString()

    /** Sends the command over the REST API instead, when the socket can't. */
    @Volatile
    var fallbackApiHandler: CommandFallbackApiHandler? = null
}

internal open class ReceiveSBCommand(val commandType: CommandType, val payload: String, val fromFallbackApi: Boolean = false) : Command {
    val json: JsonObject by lazy { payload.parseAsJsonObject() ?: JsonObject() }

    override fun toString(): String = "${javaClass.simpleName}(type=$commandType, payload=$payload)"
}

internal open class ReceivedNewMessageCommand(commandType: CommandType, payload: String, fromFallbackApi: Boolean) :
    ReceiveSBCommand(commandType, payload, fromFallbackApi)

internal class ReceivedFileMessageCommand(payload: String, fromFallbackApi: Boolean) :
    ReceivedNewMessageCommand(CommandType.FILE, payload, fromFallbackApi)

internal fun interface CommandFallbackApiHandler {
    fun send(): ReceiveSBCommand
}

internal class SendFileMessageCommand(val requestId: String, val channelUrl: String, json: JsonObject) :
    SendSBCommand(CommandType.FILE, json) {
    fun toSendFileMessageRequest(isOpenChannel: Boolean, currentUser: User?): SendFileMessageRequest =
        SendFileMessageRequest(isOpenChannel, requestId, channelUrl, json, currentUser)
}
