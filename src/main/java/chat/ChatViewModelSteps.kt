package chat

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import usecase.FlowUseCase
import app.channel.ChannelParams
import app.channel.ChannelResultCallback
import app.channel.HideOrDeleteChannelUseCase
import app.channel.ProfileStatusFlow
import app.channel.usecase.ChannelUrlParams
import app.channel.usecase.GetTimeStampUseCase
import app.chat.collection.CollectionParams
import app.chat.collection.CreateCollectionCallback
import app.chat.collection.CreateMessageCollectionTask
import app.chat.collection.DeleteMessageCallback
import app.chat.collection.DeleteMessageParams
import app.chat.collection.DeleteMessageTask
import app.chat.collection.FileMessageCallback
import app.chat.collection.PendingMessagesParams
import app.chat.collection.ResendMessageCallback
import app.chat.collection.ResendMessageParams
import app.chat.collection.ResendMessageTask
import app.chat.collection.TextMessageParams
import app.chat.collection.TextMessageSender
import app.chat.collection2.MessageListState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.FileMessageCreateParams
import io.ixteto.core.data.model.BaseResult
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import timber.log.Timber

// The chat view model's (ChatViewModel) own steps and the types they pass between them.

/** The chat channel's removal (hide while others are members, else delete) and its input. */
typealias HideChannelUseCase = HideOrDeleteChannelUseCase
typealias HideChannelParams = ChannelParams

/** An outcome of one of the chat view model's steps, as [logStates] reports it. */
sealed class LoadingState<out T> {
    class Loading(val isLoading: Flow<Boolean>) : LoadingState<Nothing>()
    class Success<T>(val value: T) : LoadingState<T>()
    class Error(val throwable: SendbirdException) : LoadingState<Nothing>()
}

/** What the chat screen shows: nothing pending, progress, an error, or the channel ready from a timestamp. */
sealed class ChatViewState {
    object Idle : ChatViewState()
    object ShowProgress : ChatViewState()
    class ShowError(val message: String) : ChatViewState()
    class ChatReady(val profileId: Int, val timeStamp: Long) : ChatViewState()
}

/** The chat SDK's error codes that the chat view model routes: a missing and an existing channel. */
enum class ErrorRouter(val code: Int) {
    INDEX_NOT_FOUND(400201),
    INDEX_ALREADY_EXISTS(400202);

    companion object {
        fun getErrorMessage(code: Int): String = "Chat error ($code)"
    }
}

/** No channel of the two users exists yet: the chat view model creates one. */
class ProfileNotFoundException : Exception("Channel not found")

/** A channel was created whose partner is to be told of it. */
class CreateChannelNotificationError(val newChannelUrl: String) :
    SendbirdException("Channel created: $newChannelUrl")

/** The chat connection was lost while the channel was checked; the profile id is kept for the next connect. */
class ChannelConnectException(val profileId: Int) : Exception("Chat user is not connected")

/** The picked file of a file message. */
class ProfileMember(val uri: Uri)

/** A file message's channel and file. */
class MessageChannel(val channel: GroupChannel?, val fileParams: FileMessageCreateParams)

/** The channel a chat screen checks: the partner's profile id and the channel's url. */
class StringChannel(val profileId: Int, val channelUrl: String)

/** Each step's outcome as a [LoadingState], logged under [tag]; a failure becomes [LoadingState.Error]. */
fun <T> Flow<T>.logStates(tag: String, successTag: String, errorTag: String): Flow<LoadingState<T>> =
    map<T, LoadingState<T>> {
        Timber.d("$tag: $successTag")
        LoadingState.Success(it)
    }.catch { e ->
        Timber.d("$tag: $errorTag ${e.message}")
        emit(LoadingState.Error(e as? SendbirdException ?: SendbirdException(e)))
    }

/** Connects the chat user (the connect use case that the profile-status flow holds). */
fun ProfileStatusFlow.awaitResult(params: Unit): Flow<Unit> = connectUser.invoke(params).map { }

/** Copies the picked file into the cache and describes it as a file message. */
class FileInfoUseCase(private val context: Context) : FlowUseCase<ProfileMember, FileMessageCreateParams>() {
    override suspend fun execute(collector: FlowCollector<FileMessageCreateParams>, params: ProfileMember) {
        val resolver = context.contentResolver
        var name = params.uri.lastPathSegment ?: "file"
        resolver.query(params.uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0)
        }
        val file = File(context.cacheDir, File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "file")
        val input = resolver.openInputStream(params.uri) ?: throw SendbirdException("Cannot read ${params.uri}")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        collector.emit(FileMessageCreateParams(file).apply {
            fileName = name
            mimeType = resolver.getType(params.uri)
            fileSize = file.length().toInt()
        })
    }
}

/** Takes messages out of the pending list (by request id) and emits what stays pending. */
class DeletePendingMessagesTask : FlowUseCase<PendingMessagesParams, List<BaseMessage>>() {
    override suspend fun execute(collector: FlowCollector<List<BaseMessage>>, params: PendingMessagesParams) {
        val requestIds = params.messages.map { it.requestId }.toSet()
        params.currentPendingMessages.removeAll { it.requestId in requestIds }
        collector.emit(params.currentPendingMessages.toList())
    }
}

/** The channel's timestamp to open it at; a failed lookup starts at the newest message. */
class ProfileStatusFlow2(private val getTimeStampUseCase: GetTimeStampUseCase) : FlowUseCase<StringChannel, Long>() {
    override suspend fun execute(collector: FlowCollector<Long>, params: StringChannel) {
        if (SendbirdChat.currentUser == null) throw ChannelConnectException(params.profileId)
        getTimeStampUseCase(ChannelUrlParams(params.channelUrl)).collect { result ->
            collector.emit(((result as? BaseResult.Success<*>)?.data as? Long) ?: Long.MAX_VALUE)
        }
    }
}

/**
 * The open conversation's message lists: the message collection's events ([collectionHandler])
 * update them, and each change is told through the callbacks.
 */
class ChatStateHandler(
    messages: List<BaseMessage>,
    pendingMessages: List<BaseMessage>,
    private val onCacheResult: () -> Unit,
    private val onChannelUpdated: () -> Unit,
    private val onFailedMessagesFetched: () -> Unit,
    private val onCacheMessagesFetched: () -> Unit,
    private val onPendingMessagesChanged: (List<BaseMessage>, List<BaseMessage>) -> Unit,
    private val onFailedMessagesChanged: (List<BaseMessage>, List<BaseMessage>) -> Unit,
) {
    var messages: List<BaseMessage> = messages
        private set
    var pendingMessages: List<BaseMessage> = pendingMessages
        private set
    var channel: GroupChannel? = null
        private set
    var channelDeleted = false
        private set
    var hugeGapDetected = false
    var markAsReadRequested = false

    private val state = MessageListState(
        messages,
        pendingMessages,
        onMarkAsRead = { markAsReadRequested = true; onChannelUpdated() },
        onMessagesUpdated = { update(it, this.pendingMessages); onCacheMessagesFetched() },
        onPendingMessagesUpdated = { list ->
            val old = this.pendingMessages
            update(this.messages, list)
            onPendingMessagesChanged(old, list)
            if (list.any { it.sendingStatus == SendingStatus.FAILED }) onFailedMessagesChanged(old, list)
        },
        onChannelUpdated = { channel = it; onChannelUpdated() },
        onChannelDeleted = { channelDeleted = true; onChannelUpdated() },
        onHugeGapDetected = { hugeGapDetected = true; onChannelUpdated() },
    )

    fun collectionHandler(): MessageCollectionHandler? = state.handler

    /** The lists as the view model holds them now. */
    fun update(messages: List<BaseMessage>, pendingMessages: List<BaseMessage>) {
        this.messages = messages
        this.pendingMessages = pendingMessages
        state.updateParams(messages, pendingMessages)
    }

    /** The lists that the conversation shows, combined into the collection's state. */
    fun combine(messages: List<BaseMessage>, pendingMessages: List<BaseMessage>) = update(messages, pendingMessages)

    /** The cached first page of a new collection. */
    fun cacheResult(messages: List<BaseMessage>?) {
        if (messages != null) update(messages, pendingMessages)
        onCacheResult()
    }

    /** The messages that failed to send, as a new collection reports them. */
    fun failedMessagesFetched(failed: List<BaseMessage>) {
        update(messages, pendingMessages.filter { it.sendingStatus != SendingStatus.FAILED } + failed)
        onFailedMessagesFetched()
    }
}

/** Creates the channel of the given users; the result goes to [callback]. */
fun app.channel.CreateGroupChannelTask.createChannel(params: app.channel.CreateParams, callback: app.channel.CreateCallback) =
    execute(params, callback)

operator fun HideOrDeleteChannelUseCase.invoke(params: ChannelParams, onFailed: (Throwable) -> Unit, onSuccess: () -> Unit) =
    invoke(params, ChannelResultCallback(onFailed, onSuccess))

operator fun TextMessageSender.invoke(params: TextMessageParams, onSuccess: (BaseMessage?) -> Unit) =
    invoke(params, FileMessageCallback(onSuccess))

operator fun ResendMessageTask.invoke(params: ResendMessageParams, onFailed: (Throwable) -> Unit) =
    invoke(params, ResendMessageCallback(onFailed))

operator fun DeleteMessageTask.invoke(params: DeleteMessageParams, onFailed: (Throwable) -> Unit) =
    invoke(params, DeleteMessageCallback(onFailed))

/** Creates the collection; the collection given to [onInitialized] is null when it initialized before creation returned. */
operator fun CreateMessageCollectionTask.invoke(
    params: CollectionParams,
    onCacheResult: (List<BaseMessage>?) -> Unit,
    onInitialized: (MessageCollection?) -> Unit,
    onMarkAsRead: () -> Unit,
    onApiResult: (List<BaseMessage>?) -> Unit,
    onCreated: (MessageCollection) -> Unit,
) {
    var created: MessageCollection? = null
    invoke(
        params,
        CreateCollectionCallback(
            onCreateCollectionSuccess = { created = it; onCreated(it) },
            onInitializedCollection = { onInitialized(created) },
            onMarkAsRead = onMarkAsRead,
            onCacheResult = { messages, _ -> onCacheResult(messages) },
            onApiResult = onApiResult,
        )
    )
}
