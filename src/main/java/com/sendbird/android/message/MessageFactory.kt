/*
 * Turns JSON payloads and received socket commands into message objects, and builds pending or
 * scheduled messages from params or from existing messages. The JSON and command entry points
 * reduce their input to a type string, which the string overload resolves to a MessageType. A
 * private builder then picks UserMessage, FileMessage, MultipleFilesMessage or AdminMessage. The
 * JSON entry point writes channel fields into the caller's object before parsing it. The
 * pending-message helpers are extension functions that hand their receiver straight to a
 * constructor, and the factory keeps no state between calls.
 */
package com.sendbird.android.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.params.ScheduledBaseMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class MessageFactory {

    companion object {

        @JvmStatic
        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            obj: JsonObject,
            channelUrl: String,
            channelType: ChannelType?
        ): BaseMessage? {
            // This changes the caller's JsonObject in place and overwrites any channel_url it
            // already held, so the built message always carries the channel passed in here.
            obj.addProperty("channel_url", channelUrl)
            // A null channelType is stored as the group channel value.
            obj.addProperty("channel_type", channelType?.value ?: ChannelType.GROUP.value)
            // The type becomes null in several cases: the key is missing, the value is JsonNull
            // (which reaches the else branch, because JsonNull is not a JsonPrimitive), or the
            // value is an object or array. A numeric primitive such as 5 is read as the string
            // "5".
            val messageTypeString: String? = if (obj.has("type")) {
                try {
                    when (obj["type"]) {
                        is JsonPrimitive -> try {
                            obj["type"].asString
                        } catch (e: Exception) {
                            if (obj["type"] !is JsonNull) {
                                Logger.dev("Json parse expected : ${String::class.java.simpleName}, actual: ${obj["type"]}")
                            }
                            null
                        }
                        // Objects and arrays cannot be cast to a string; the failure is logged below.
                        is JsonObject -> obj["type"] as String
                        is JsonArray -> obj["type"] as String
                        else -> null
                    }
                } catch (e: Exception) {
                    // Casting a JsonObject or JsonArray to String throws ClassCastException, which
                    // lands here, so those shapes end up null after being logged.
                    Logger.d(e)
                    null
                }
            } else null
            // Without a readable type nothing is built and the caller gets null rather than a
            // default message kind.
            if (messageTypeString == null) {
                Logger.dev("createMessage() with unknown message type : $obj")
                return null
            }
            return createMessage(context, channelManager, messageTypeString, obj)
        }

        /**
         * Returns MessageBase Object created from a command instance.
         *
         * @param command The received command.
         * @return MessageBase Object created from a command instance, or null if the command is not a received one.
         */
        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            command: Command?
        ): BaseMessage? {
            // Any command that is not a received one, including null, gives null, so only
            // server-pushed commands become messages here.
            if (command == null || command !is ReceiveSBCommand) {
                return null
            }

            val obj = command
            // The command type's enum name is used as the message type string, so it must match a
            // name MessageType.from accepts, or the result is null.
            val message = createMessage(
                context,
                channelManager,
                obj.commandType.name,
                obj.json
            )

            // A message built from a received command is already on the server, so it is marked
            // SUCCEEDED; nothing is set when creation returned null.
            message?.sendingStatus = SendingStatus.SUCCEEDED
            return message
        }

        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            messageType: String,
            payload: JsonObject
        ): BaseMessage? {
            // Unknown type strings are logged as discarded and return null instead of throwing.
            val type = MessageType.from(messageType)
            if (type == null) {
                Logger.dev("Discard a command: $messageType")
                return null
            }
            return createMessage(context, channelManager, type, payload)
        }

        /**
         * Returns MessageBase Object created from json.
         *
         * @param payload The message json.
         * @return MessageBase Object created from json.
         */
        private fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            messageType: MessageType,
            payload: JsonObject
        ): BaseMessage {
            // The when has no else branch, so a new MessageType constant will not compile until it
            // gets a branch here, and this builder never returns null.
            return when (messageType) {
                MessageType.USER_MESSAGE -> UserMessage(context, channelManager, payload)
                MessageType.FILE_MESSAGE -> {
                    // The files value is parsed leniently: an object fails the array cast and is
                    // caught below, a primitive fails asJsonArray, and JsonNull matches no branch,
                    // so each of these leaves files null.
                    var files: JsonArray? = null
                    if (payload.has("files")) {
                        try {
                            when (payload["files"]) {
                                is JsonObject -> files = payload.getAsJsonArray("files")
                                is JsonArray -> files = payload.getAsJsonArray("files")
                                is JsonPrimitive -> files = try {
                                    payload["files"].asJsonArray
                                } catch (e: Exception) {
                                    if (payload["files"] !is JsonNull) {
                                        Logger.dev("Json parse expected : ${JsonArray::class.java.simpleName}, actual: ${payload["files"]}")
                                    }
                                    null
                                }
                            }
                        } catch (e: Exception) {
                            Logger.d(e)
                        }
                    }
                    // The flag is parsed the same way: objects and arrays throw on the cast and
                    // leave it null. A string primitive such as "true" is read through Gson's
                    // asBoolean and gives true.
                    var isMultipleFilesMessage: Boolean? = null
                    if (payload.has("is_multiple_files_message")) {
                        try {
                            when (payload["is_multiple_files_message"]) {
                                // Objects and arrays cannot be cast to a boolean; the failure is logged below.
                                is JsonObject -> isMultipleFilesMessage =
                                    payload["is_multiple_files_message"] as Boolean
                                is JsonArray -> isMultipleFilesMessage =
                                    payload["is_multiple_files_message"] as Boolean
                                is JsonPrimitive -> isMultipleFilesMessage = try {
                                    payload["is_multiple_files_message"].asBoolean
                                } catch (e: Exception) {
                                    if (payload["is_multiple_files_message"] !is JsonNull) {
                                        Logger.dev("Json parse expected : ${Boolean::class.javaObjectType.simpleName}, actual: ${payload["is_multiple_files_message"]}")
                                    }
                                    null
                                }
                            }
                        } catch (e: Exception) {
                            Logger.d(e)
                        }
                    }

                    // The elvis binds tighter than the comparison, so a missing files array counts
                    // as -1. For example, 3 files gives MultipleFilesMessage, and 1 file with the
                    // flag true also does. One file with the flag false, or no files and no flag,
                    // gives FileMessage.
                    if (files?.size() ?: -1 >= 2 || isMultipleFilesMessage == true) {
                        MultipleFilesMessage(context, channelManager, payload)
                    } else {
                        FileMessage(context, channelManager, payload)
                    }
                }
                // Admin messages need no extra fields from the payload to pick their class.
                MessageType.ADMIN_MESSAGE -> AdminMessage(context, channelManager, payload)
            }
        }

        /**
         * Only user and file scheduled params are handled. With no else branch, the compiler
         * accepts the when as exhaustive only if these are the sole subtypes.
         */
        internal fun createScheduledMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: GroupChannel,
            params: ScheduledBaseMessageCreateParams
        ): BaseMessage {
            return when (params) {
                is ScheduledUserMessageCreateParams -> UserMessage(context, channelManager, channel, params)
                is ScheduledFileMessageCreateParams -> FileMessage(context, channelManager, channel, params)
            }
        }

        /**
         * Builds a new pending UserMessage for targetChannel from the receiver, which copies an
         * existing message into another channel.
         */
        internal fun UserMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ): UserMessage {
            return UserMessage(context, channelManager, targetChannel, this)
        }

        /**
         * Turns send params into a local pending UserMessage for channel before any server reply.
         */
        internal fun UserMessageCreateParams.createPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ): UserMessage {
            return UserMessage(context, channelManager, channel, this)
        }

        /**
         * File counterpart of the user-message copy: builds a pending FileMessage in targetChannel
         * from the receiver.
         */
        internal fun FileMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ): FileMessage {
            return FileMessage(context, channelManager, targetChannel, this)
        }

        /**
         * Builds a pending FileMessage from single-file params for channel.
         */
        internal fun FileMessageCreateParams.createPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ): FileMessage {
            return FileMessage(context, channelManager, channel, this)
        }

        /**
         * Builds a pending MultipleFilesMessage in targetChannel from the receiver for copying.
         */
        internal fun MultipleFilesMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ): MultipleFilesMessage {
            return MultipleFilesMessage(context, channelManager, targetChannel, this)
        }

        /**
         * Builds a pending MultipleFilesMessage from multiple-files params for channel.
         */
        internal fun MultipleFilesMessageCreateParams.createPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ): MultipleFilesMessage {
            return MultipleFilesMessage(context, channelManager, channel, this)
        }
    }
}
