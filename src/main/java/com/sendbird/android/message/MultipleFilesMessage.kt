/*
 * Models a file message that carries several uploaded files together with the create params used
 * to send them. There are three ways to build one: parsing JSON that holds "files" and "params",
 * wrapping new create params as a pending message with a fresh request id and timestamp, or making
 * a pending copy of another message for a target channel. toJson writes the files and params under
 * the same keys the JSON constructor reads. Because of this, copy works by a JSON round trip.
 */
package com.sendbird.android.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.asJsonObjectOrNull
import com.sendbird.android.internal.utils.generateRequestId
import com.sendbird.android.internal.utils.getAsJsonArrayOrNull
import com.sendbird.android.internal.utils.getAsJsonObjectOrNull
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.google.gson.JsonObject
import com.sendbird.android.user.Sender

public class MultipleFilesMessage : BaseFileMessage {

    /**
     * The public files getter returns a new list built from this backing list, so callers cannot
     * change it.
     */
    private val _files: MutableList<UploadedFileInfo> = mutableListOf()

    public val files: List<UploadedFileInfo> get() = _files.toList()

    internal var multipleFilesMessageCreateParams: MultipleFilesMessageCreateParams? = null

    /**
     * Returns null when sendingStatus.isFromServer is true, even if params were parsed or
     * assigned.
     */
    override val messageCreateParams: MultipleFilesMessageCreateParams?
        get() = if (sendingStatus.isFromServer) null else multipleFilesMessageCreateParams

    override val requestId: String get() = reqId

    public override val isResendable: Boolean
        get() = super.isResendable

    /**
     * Automatic resending is always off for this type, while manual resending follows the base
     * class.
     */
    override val isAutoResendable: Boolean
        get() = false

    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        obj: JsonObject,
    ) : super(context, channelManager, obj) {
        // Array entries that are not JSON objects are skipped, and a missing "files" key leaves
        // the list empty.
        obj.getAsJsonArrayOrNull("files")
            ?.mapNotNull { it.asJsonObjectOrNull() }
            ?.map { UploadedFileInfo(context, it) }
            ?.let(_files::addAll)
        // Gson rebuilds the params from the "params" object, and the field stays null when that
        // key is absent.
        multipleFilesMessageCreateParams =
            obj.getAsJsonObjectOrNull("params")?.let { GsonHolder.gson.fromJson(it, MultipleFilesMessageCreateParams::class.java) }
    }

    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        params: MultipleFilesMessageCreateParams,
    ) : super(
        context,
        channelManager,
        channel,
        generateRequestId(),
        System.currentTimeMillis(),
        Sender.toSender(context.currentUser, channel.currentUserRole),
        SendingStatus.PENDING,
    ) {
        multipleFilesMessageCreateParams = params
    }

    // Builds a pending copy of [originalMessage] for [targetChannel], reusing its uploaded files.
    internal constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        targetChannel: BaseChannel,
        originalMessage: MultipleFilesMessage,
    ) : super(
        context,
        channelManager,
        targetChannel,
        generateRequestId(),
        System.currentTimeMillis(),
        Sender.toSender(context.currentUser, targetChannel.currentUserRole),
        SendingStatus.PENDING,
        originalMessage,
    ) {
        _files.addAll(originalMessage.files)
        // Params are rebuilt from each file's plain URL, name, type, size and thumbnail maximum
        // sizes, so a file with two thumbnails gives two ThumbnailSize entries.
        multipleFilesMessageCreateParams = MultipleFilesMessageCreateParams(
            originalMessage.files.map { fileInfo ->
                UploadableFileInfo(
                    fileInfo.plainUrl,
                    fileInfo.fileName,
                    fileInfo.fileType,
                    fileInfo.fileSize,
                    fileInfo.thumbnails.map { thumbInfo ->
                        ThumbnailSize(thumbInfo.maxWidth, thumbInfo.maxHeight)
                    },
                )
            },
        )
    }

    override fun toJson(): JsonObject {
        return super.toJson().apply {
            // Stored under the file-message type, with a flag that marks it as the multiple-files
            // kind.
            addProperty("type", MessageType.FILE_MESSAGE.value)
            addProperty("is_multiple_files_message", true)
            addIfNotEmpty("files", files.map { it.toJson() })
            addIfNonNull("params", multipleFilesMessageCreateParams?.let { GsonHolder.gson.toJsonTree(it) })
        }
    }

    /**
     * The copy gets newly parsed file and params objects.
     */
    internal override fun copy(): MultipleFilesMessage = MultipleFilesMessage(context, channelManager, this.toJson())
}
