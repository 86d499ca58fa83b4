/*
 * Drives one chat conversation. The screen sends ChatAction values, and handleAction routes each
 * one to a step. Connecting resolves the group channel by lookup, or by creation when none exists,
 * and then reads the channel's stored timestamp. A ChatStateHandler and a Sendbird
 * MessageCollection are then built at that position, in this order: getCurrentChannelTimeStamp,
 * then createMessageHandler, then loadMessageCollection, which returns without a handler. The
 * handler's callbacks all end in onChatStateChanged, which copies its lists and channel into
 * StateFlows. The fields currentChannel, messageCollection, messageHandler, canSend, connectionJob
 * and the shared companion currentChannelUrl are rewritten by several steps and reset by
 * clearChatState.
 */
package chat

import app.prefs2.AuthLocalRepo
import app.chat.collection.CollectionParams
import app.channel.CreateGroupChannelTask
import app.chat.collection.CreateMessageCollectionTask
import app.chat.collection.DeleteMessageParams
import app.chat.collection.DeleteMessageTask
import app.chat.collection.FileMessageSender
import app.channel.usecase.GetTimeStampUseCase
import app.chat.collection.LoadNextParams
import app.chat.collection.LoadNextTask
import app.chat.collection.LoadPreviousParams
import app.chat.collection.LoadPreviousTask
import app.channel.MyChannelListLoader
import app.channel.ProfileStatusFlow
import app.chat.collection.ResendMessageParams
import app.chat.collection.ResendMessageTask
import app.channel.usecase.SaveTimeStampUseCase
import app.chat.collection.TextMessageParams
import app.chat.collection.TextMessageSender
import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.message.BaseMessage

import io.ixteto.core.data.model.Profile

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.profile.follow.BlockProfileUseCase
import app.profile.follow.GetProfileInfoUseCase
import app.profile.follow.UnBlockProfileUseCase
import app.viewmodel.BaseViewModel
import app.chat.action.*
import timber.log.Timber
import app.channel.ChannelAvailabilityCallback
import app.channel.ChannelLookupParams
import app.channel.CreateCallback
import app.channel.CreateParams
import app.chat.collection.LoadNextCallback
import app.chat.collection.LoadPreviousCallback
import app.chat.collection.PendingMessagesParams
import app.profile.follow.BlockProfileParams
import app.profile.follow.UnblockProfileParams
import com.sendbird.android.exception.SendbirdException
import io.ixteto.core.data.model.BaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Several use cases are public vals because the package's collectors and callbacks call them
 * through this view model.
 */
class ChatViewModel(
    val savedStateHandle: SavedStateHandle,
    private val authLocalRepo: AuthLocalRepo,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    val connectUserUseCase: ProfileStatusFlow,
    private val createChannelUseCase: CreateGroupChannelTask,
    private val createCollectionUseCase: CreateMessageCollectionTask,
    val getTimeStampUseCase: GetTimeStampUseCase,
    val saveTimeStampUseCase: SaveTimeStampUseCase,
    private val sendTextMessageUseCase: TextMessageSender,
    private val loadPreviousMessagesUseCase: LoadPreviousTask,
    private val loadNextMessagesUseCase: LoadNextTask,
    private val getFileInfoUseCase: FileInfoUseCase,
    val sendFileMessageUseCase: FileMessageSender,
    val deletePendingMessagesUseCase: DeletePendingMessagesTask,
    private val resendMessageUseCase: ResendMessageTask,
    private val blockProfileUseCase: BlockProfileUseCase,
    val unBlockProfileUseCase: UnBlockProfileUseCase,
    private val hideChannelUseCase: HideChannelUseCase,
    private val deleteMessageUseCase: DeleteMessageTask,
    val queryChannelInfoUseCase: MyChannelListLoader,
    private val checkingChannelUseCase: ProfileStatusFlow2
) : BaseViewModel<ChatAction>() {

    /**
     * Set when a channel is opened, and replaced by the handler's channel in onChatStateChanged.
     */
    var currentChannel: GroupChannel? = null
    /**
     * The collection is disposed before each replacement and when the chat state is cleared.
     */
    var messageCollection: MessageCollection? = null
    /**
     * Stays null until createMessageHandler runs, and returns to null on clear or when the channel
     * is deleted. While it is null, loadMessageCollection and onChatStateChanged return early.
     */
    private var messageHandler: ChatStateHandler? = null
    /**
     * loadMessageCollection sets this to false while a new collection is being built, and
     * doSendText drops the text while it is false.
     */
    var canSend = false
    /**
     * These mirror the handler's lists: onChatStateChanged and deletePendingInternal write them,
     * and syncHandler pushes them back into the handler.
     */
    val messagesFlow = MutableStateFlow<List<BaseMessage>>(emptyList())
    val pendingMessagesFlow = MutableStateFlow<List<BaseMessage>>(emptyList())
    val profileFlow = MutableStateFlow<Profile?>(null)
    val profileState get() = profileFlow
    private val channelFlow = MutableStateFlow<GroupChannel?>(null)
    val channelState = channelFlow.asStateFlow()
    /**
     * Only one connect pipeline runs at a time: any earlier one is cancelled before a new one
     * starts, and it is cancelled again on clear.
     */
    private var connectionJob: Job? = null


    /** The screen's helpers read the repository and the profile use case under these names. */
    val authRepository: AuthLocalRepo get() = authLocalRepo
    val profileInfoUseCase: GetProfileInfoUseCase get() = getProfileInfoUseCase

    /** The collectors read the channel, its readiness and the other profile's id under these names. */
    val groupChannel: GroupChannel? get() = currentChannel

    /** The list builder hands the lists it shows back to the collection's state handler. */
    val messageCombiner: ChatStateHandler? get() = messageHandler
    /**
     * Mirrors canSend.
     */
    val isChannelReady: Boolean get() = canSend
    /**
     * JvmName keeps this getter's JVM name from clashing with the function getCurrentProfileId(),
     * which has the same signature.
     */
    val currentProfileId: Int @JvmName("currentProfileIdValue") get() = getCurrentProfileId()

    /** The chat screen collects its one-shot events here. */
    val effect get() = effectFlow

    /** The chat screen sends its actions here. */
    fun send(action: ChatAction) = sendIntent(action)

    /**
     * Same as send.
     */
    fun dispatch(action: ChatAction) = send(action)

    /** The chat screen's events (app.chat.action.ChatEvent), collected as [effect]. */
    fun sendEvent(event: ChatEvent) = sendEffect(event)

    /**
     * Called directly instead of launched, because viewModelScope is cancelled as the view model
     * is cleared.
     */
    override fun onCleared() {
        clearChatState()
    }

    /**
     * A fresh screen first drops any collection, connect job and shared channel url. It also
     * disconnects Sendbird unless the chat was opened from a personal channel.
     */
    override fun init() {
        launch { clearChatState() }
    }

    /**
     * Handles incoming chat actions from the UI layer.
     *
     * @param action Incoming chat action
     */
    override suspend fun handleAction(action: ChatAction) {
        // CheckingChannel runs in its own coroutine so handleAction does not wait for the connect
        // pipeline. Actions with no branch are ignored.
        when (action) {
            is CheckingChannel -> launch { connectUserInternal() }

            is StartTyping -> currentChannel?.startTyping()

            is EndTyping -> currentChannel?.endTyping()

            is SendTextMessage -> doSendText(action.message)

            is SendFileMessage -> doSendFile(action.imageUri)

            is LoadPreviousMessages -> doLoadPrevious()

            is LoadNextMessages -> doLoadNext()

            is SaveTimeStamp -> doSaveTimeStamp()

            is DeletePendingMessage -> doDeletePending(action.message)

            is ResendMessage -> doResend(action.message)

            is BlockUser -> doBlockUser()

            is UnBlockUser -> doUnBanUser()

            is HideChannel -> doHideChannel()

            is DeleteMessage -> doDeleteMessage(action.message)

            is CreateMessageCollection -> loadMessageCollection(action.timeStamp)

            else -> {}
        }
    }

    private suspend fun connectUserInternal() {
        // The profile id is read once, before the pipeline starts, so the create path uses the id
        // from the start of this connect.
        val savedProfileId = savedStateHandle.get<Int>("profileId")
        connectionJob?.cancel()
        // The pipeline awaits the connected user, then looks up the channel. A
        // ProfileNotFoundException from the lookup turns into creating the channel; logStates then
        // wraps the outcome as LoadingState for the routing below.
        connectionJob = connectUserUseCase.awaitResult(Unit)
            .map { profiles ->
                queryChannelInfoUseCase(ProfileMembers(profiles))
            }
            .catch { e ->
                if (e is ProfileNotFoundException) {
                    // The create extension opens the new channel itself through
                    // getCurrentChannelTimeStamp. The catch emits nothing, so the flow then
                    // completes.
                    createChannelUseCase(ProfileMembers(savedProfileId))
                } else {
                    // Any other error goes on to logStates, whose Error is routed below.
                    throw e
                }
            }
            .logStates("CHANNEL_INFO", "CHANNEL_INFO", "CHANNEL_ERROR")
            .onEach { result ->
                when (result) {
                    is LoadingState.Success -> {
                        // A channel that was found is opened: its timestamp is read and the
                        // handler and collection are built from it.
                        getCurrentChannelTimeStamp(result.value)
                    }

                    is LoadingState.Error -> {
                        when {
                            // The first matching case wins: a code matching INDEX_NOT_FOUND, then
                            // a creation notification, then a code matching INDEX_ALREADY_EXISTS,
                            // and any other error is shown as a mapped message.
                            result.throwable.code == ErrorRouter.INDEX_NOT_FOUND.code -> {
                                clearCurrentChannelUrl()
                            }

                            result.throwable is CreateChannelNotificationError -> {
                                sendChatNotification(savedProfileId, result.throwable.newChannelUrl)
                            }

                            result.throwable.code == ErrorRouter.INDEX_ALREADY_EXISTS.code -> {
                                removeMe()
                            }

                            else -> {
                                _state.value = ChatViewState.ShowError(
                                    ErrorRouter.getErrorMessage(
                                        code = result.throwable.code
                                    )
                                )
                            }
                        }
                    }

                    is LoadingState.Loading -> {
                        // Collecting isLoading suspends this onEach until that flow completes, so
                        // later results wait behind it.
                        result.isLoading.onEach {
                            _state.value = ChatViewState.ShowProgress
                        }.collect()
                    }

                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    private suspend fun sendFileInternal(uri: Uri) {
        // Progress is shown while the file info is resolved.
        _state.value = ChatViewState.ShowProgress
        getFileInfoUseCase(ProfileMember(uri))
            .logStates("CHAT-FUNCTIONS-FILE_INFO", "FILE_INFO", "FILE_INFO_ERROR")
            .collect { result ->
                when (result) {
                    is LoadingState.Success -> {
                        // If no channel is open the sender returns without sending, and the state
                        // still goes back to Idle.
                        sendFileMessageUseCase(
                            MessageChannel(currentChannel, result.value)
                        )
                        _state.value = ChatViewState.Idle
                        // hasNext means newer messages exist past the collection's window, so the
                        // collection is rebuilt at Long.MAX_VALUE, the newest message, so that the
                        // sent file can be seen.
                        if (messageCollection?.hasNext == true) {
                            loadMessageCollection(Long.MAX_VALUE)
                        }
                    }
                    is LoadingState.Error -> {
                        _state.value = ChatViewState.ShowError(
                            ErrorRouter.getErrorMessage(
                                code = result.throwable.code
                            )
                        )
                    }

                    else -> {}
                }
            }
    }

    private fun doSendText(text: String) {
        // Typing is ended before the checks, so the indicator stops even when the text is dropped.
        currentChannel?.endTyping()
        Timber.d("CHAT-FUNCTIONS: sendTextMessage")
        // Without an open channel, a built collection and canSend, the text is dropped with no
        // error shown.
        if (!canSend) return
        val channel = currentChannel ?: return
        val collection = messageCollection ?: return
        Timber.d("CHAT-FUNCTIONS: sendTextMessage-params not null")
        _state.value = ChatViewState.Idle
        // With no reply target the parent id is 0L. The target is cleared only when the sender
        // calls back, so a send that never calls back leaves it set.
        sendTextMessageUseCase(TextMessageParams(text, channel, replyTarget?.messageId ?: 0L)) { result ->
            replyTarget = null
            onTextSent(result)
        }
        // This check runs right after the send is started, not after it completes.
        if (collection.hasNext) {
            loadMessageCollection(Long.MAX_VALUE)
        }
    }

    private fun doSendFile(uri: Uri) {
        Timber.d("CHAT-FUNCTIONS: sendFileMessage")
        // The file path suspends, so it runs in its own coroutine.
        viewModelScope.launch { sendFileInternal(uri) }
    }

    private fun doLoadPrevious() {
        Timber.d("CHAT-FUNCTIONS: loadPreviousMessages")
        // The collection is passed even when it is null; the task decides what happens then.
        loadPreviousMessagesUseCase(
            LoadPreviousParams(messageCollection),
            { result -> onPreviousResult(result) },
            { error -> onPreviousFailed(error) }
        )
    }

    private fun doLoadNext() {
        Timber.d("CHAT-FUNCTIONS: loadNextMessages")
        loadNextMessagesUseCase(
            LoadNextParams(messageCollection),
            { result -> onNextResult(result) },
            { error -> onNextFailed(error) }
        )
    }

    private fun doSaveTimeStamp() {
        Timber.d("CHAT-FUNCTIONS: saveTimeStamp")
        viewModelScope.launch { saveTimeStampInternal() }
    }

    private fun doDeletePending(message: BaseMessage) {
        Timber.d("CHAT-FUNCTIONS: deletePendingMessage")
        viewModelScope.launch { deletePendingInternal(message) }
    }

    private fun doResend(message: BaseMessage) {
        Timber.d("CHAT-FUNCTIONS: resendMessage")
        // Nothing is resent without an open channel.
        currentChannel?.let { channel ->
            resendMessageUseCase(
                ResendMessageParams(channel, message)
            ) { e ->
                onResendFailed(e)
            }
        }
    }

    private fun doBlockUser() {
        Timber.d("CHAT-FUNCTIONS: blockUser")
        launch { blockProfileInternal() }
    }

    private fun doUnBanUser() {
        Timber.d("CHAT-FUNCTIONS: unBanUser")
        launch { unBlockProfileInternal() }
    }

    private fun doHideChannel() {
        Timber.d("CHAT-FUNCTIONS: hideChannel")
        // The failure callback comes first and the success callback second.
        hideChannelUseCase(
            HideChannelParams(currentChannel),
            { failed -> onHideFailed(failed) },
            { onHideSuccess() }
        )
    }

    private fun doDeleteMessage(message: BaseMessage) {
        Timber.d("CHAT-FUNCTIONS: deleteMessage")
        // Failures are only logged.
        deleteMessageUseCase(
            DeleteMessageParams(currentChannel, message)
        ) { failure ->
            onDeleteFailed(failure)
        }
    }


    /**
     * The handler is dropped first so that onChatStateChanged returns early from here on.
     * currentChannelUrl lives in the companion, so clearing it affects every instance. Sendbird is
     * disconnected only when a user is connected and the chat did not come from a personal
     * channel.
     */
    private fun clearChatState() {
        messageHandler = null
        messageCollection?.dispose()
        messageCollection = null
        connectionJob?.cancel()
        connectionJob = null
        currentChannelUrl = null
        if (savedStateHandle.get<Boolean>("isFromPersonalChannel") != true) {
            if (SendbirdChat.getCurrentUser() != null) {
                SendbirdChat.disconnect {}
            }
        }
    }

    /**
     * Nothing happens unless both the handler and its collection handler exist. The old collection
     * is disposed and sending is closed before the new one is created. Long.MAX_VALUE opens the
     * collection at the newest message.
     */
    fun loadMessageCollection(timeStamp: Long) {
        Timber.d("CHAT-FUNCTIONS: createMessageCollection")
        val handler = messageHandler ?: return
        val collectionHandler = handler.collectionHandler() ?: return
        Timber.d("CHAT-FUNCTIONS: createMessageCollection-handler not null")
        messageCollection?.dispose()
        canSend = false
        // The five callbacks, in order: cache result, collection initialized, mark as read, API
        // result, creation success.
        createCollectionUseCase(
            CollectionParams(timeStamp, currentChannel, collectionHandler),
            { result -> onCacheResult(result) },
            { collection -> onInitializedCollection(collection) },
            { onMarkAsRead() },
            { result -> onApiResult(result) },
            { collection -> onCreateCollectionSuccess(collection) }
        )
    }

    private fun createMessageHandler(timeStamp: Long) {
        Timber.d("CHAT-FUNCTIONS: createMessageHandler")
        // The handler starts from the lists already shown, so a rebuild keeps the messages on
        // screen, and all six of its callbacks lead to onChatStateChanged.
        messageHandler = ChatStateHandler(
            messages = messagesFlow.value,
            pendingMessages = pendingMessagesFlow.value,
            onCacheResult = { onChatStateChanged() },
            onChannelUpdated = { onChatStateChanged() },
            onFailedMessagesFetched = { onChatStateChanged() },
            onCacheMessagesFetched = { onChatStateChanged() },
            onPendingMessagesChanged = { _, _ -> onChatStateChanged() },
            onFailedMessagesChanged = { _, _ -> onChatStateChanged() }
        )
        // This must come after the assignment, because loadMessageCollection returns without a
        // handler.
        loadMessageCollection(timeStamp)
    }

    fun getCurrentChannelTimeStamp(channel: GroupChannel) {
        // The channel and the shared url are set before the lookup, so every later step sees this
        // channel.
        currentChannel = channel
        currentChannelUrl = channel.url
        Timber.d("CHAT-FUNCTIONS: getCurrentChannelTimeStamp")
        // Every timestamp first publishes ChatReady, then builds a new handler and collection. A
        // ChannelConnectException ends the flow early and hands over to onConnectException; other
        // errors open the channel at its newest message.
        viewModelScope.launch {
            checkingChannelUseCase(
                StringChannel(getCurrentProfileId(), channel.url)
            )
                .onEach { timeStamp ->
                    _state.value = ChatViewState.ChatReady(getCurrentProfileId(), timeStamp)
                }
                .catch { e ->
                    if (e is ChannelConnectException) {
                        onConnectException(e)
                    } else {
                        // The same steps as the collect body, at the newest message, since no
                        // stored timestamp is available.
                        onTimeStamp(Long.MAX_VALUE)
                    }
                }
                .collect { timeStamp ->
                    createMessageHandler(timeStamp)
                    // Every timestamp also starts another profile observation and sends a read
                    // receipt.
                    getUserInfo()
                    markAsRead()
                }
        }
    }

    fun markAsRead() {
        Timber.d("CHAT-FUNCTIONS: markAsRead")
        // Does nothing without a channel, and the result of the receipt is ignored.
        currentChannel?.markAsRead { }
    }

    /**
     * Returns 0 when no profile id was saved.
     */
    fun getCurrentProfileId(): Int = savedStateHandle.get<Int>("profileId") ?: 0

    private fun onConnectException(e: ChannelConnectException) {
        // The exception's profile id replaces the saved one, so the next connect uses it. The job
        // is cancelled here before clearChatState, which finds it already null.
        savedStateHandle["profileId"] = e.profileId
        _state.value = ChatViewState.ShowProgress
        connectionJob?.cancel()
        connectionJob = null
        launch {
            clearChatState()
        }
    }


    /** The screen's view state: idle, progress, an error, or the channel ready at a timestamp. */
    private val _state = MutableStateFlow<ChatViewState>(ChatViewState.Idle)
    val viewState = _state.asStateFlow()

    /**
     * Launches on viewModelScope, so the work ends when the view model is cleared.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    /** The channel of the connected user and the partner, looked up by the partner's id and the saved channel url. */
    private fun ProfileMembers(connected: Unit) =
        ChannelLookupParams(getCurrentProfileId().toString(), getCurrentProfileId(), savedStateHandle.get<String>("channelUrl"))

    /** A new channel of the connected user and the partner. */
    private fun ProfileMembers(profileId: Int?) =
        CreateParams(listOfNotNull(SendbirdChat.getCurrentUser()?.userId, profileId?.toString()).distinct())

    /**
     * Turns the loader's callback into a suspend call. An unavailable channel throws
     * ProfileNotFoundException, which connectUserInternal's catch turns into channel creation.
     */
    private suspend operator fun MyChannelListLoader.invoke(params: ChannelLookupParams): GroupChannel =
        suspendCancellableCoroutine { cont ->
            execute(params, ChannelAvailabilityCallback(
                onUnavailableChannel = { cont.resumeWithException(ProfileNotFoundException()) },
                onAvailableChannel = { cont.resume(it) }
            ))
        }

    /** Creates the channel, then goes on with it as with a channel found. */
    private suspend operator fun CreateGroupChannelTask.invoke(params: CreateParams) {
        // A failed creation throws to the caller: in connectUserInternal it leaves the catch
        // operator and goes downstream, and in onUnavailableChannel it is shown through
        // handleChannelError.
        val channel = suspendCancellableCoroutine<GroupChannel> { cont ->
            execute(params, CreateCallback(onFailed = { cont.resumeWithException(it) }, onResult = { cont.resume(it) }))
        }
        // The new channel continues exactly as a found one would.
        getCurrentChannelTimeStamp(channel)
    }

    private fun syncHandler() {
        // Pushes the view model's lists into the handler after they have changed outside it.
        messageHandler?.update(messagesFlow.value, pendingMessagesFlow.value)
    }

    private operator fun LoadPreviousTask.invoke(
        params: LoadPreviousParams, onResult: (List<BaseMessage>) -> Unit, onFailed: (SendbirdException?) -> Unit
    ) = execute(params, LoadPreviousCallback(onFailed, onResult, ChannelEventHandler(this@ChatViewModel, 5)))

    private operator fun LoadNextTask.invoke(
        params: LoadNextParams, onResult: (List<BaseMessage>) -> Unit, onFailed: (SendbirdException?) -> Unit
    ) = execute(params, LoadNextCallback(onFailed, onResult, ChannelEventHandler(this@ChatViewModel, 4)))

    private operator fun app.chat.collection.FileMessageSender.invoke(params: MessageChannel) {
        // Without a channel the file is not sent and no error is reported.
        val channel = params.channel ?: return
        execute(
            app.chat.collection.FileMessageParams(params.fileParams, channel),
            app.chat.collection.SuccessCallback({ Timber.d("CHAT-FUNCTIONS: sendFileMessage-success") })
        )
    }

    private fun onTextSent(result: BaseMessage?) {
        Timber.d("CHAT-FUNCTIONS: sendTextMessage-success")
        // The result is not read; the input is reset and the list scrolled to the bottom once the
        // sender calls back.
        sendEvent(ResetInputView.INSTANCE)
        sendEvent(ScrollToBottom.INSTANCE)
    }

    private fun onPreviousResult(result: List<BaseMessage>) {
        // A previous page is synced here, while a next page is synced through onNextPageLoaded.
        ChatMessageListHandler(this, 6)(result)
        syncHandler()
    }

    private fun onPreviousFailed(error: SendbirdException?) = ChatErrorLogger.PREVIOUS_LOGGER(error)

    private fun onNextResult(result: List<BaseMessage>) = ChatMessageListHandler(this, 5)(result)

    /** A next page was appended to the messages. */
    fun onNextPageLoaded() = syncHandler()

    private fun onNextFailed(error: SendbirdException?) = ChatErrorLogger.NEXT_LOGGER(error)

    private suspend fun saveTimeStampInternal() = FetchMessagesLambda(this)()

    private suspend fun deletePendingInternal(message: BaseMessage) {
        // A copy of the pending list goes to the task together with the message to remove. On
        // failure the failure is only logged and the list is left as it was.
        deletePendingMessagesUseCase(PendingMessagesParams(pendingMessagesFlow.value.toMutableList(), listOf(message)))
            .catch { Timber.d("CHAT-FUNCTIONS: deletePendingMessage-failed ${it.message}") }
            .collect {
                // The returned list replaces the pending list, then the handler is brought in line
                // with it.
                pendingMessagesFlow.value = it
                syncHandler()
            }
    }

    private fun onResendFailed(e: Throwable) = Timber.d("CHAT-FUNCTIONS: resendMessage-failed ${e.message}")

    private suspend fun blockProfileInternal() = ChatFlowCollector(this).run()

    /** The block use case, under the name the block's steps (ChatFlowCollector) read it by. */
    val getProfileUseCase: BlockProfileUseCase get() = blockProfileUseCase

    private suspend fun unBlockProfileInternal() =
        unBlockProfileUseCase(UnblockProfileParams(getCurrentProfileId())).collect(ChatEventCollector(this, 5))

    private fun onHideFailed(failed: Throwable) = Timber.d("CHAT-FUNCTIONS: hideChannel-failed ${failed.message}")

    private fun onHideSuccess() = ChannelEventHandler(this, 3)()

    private fun onDeleteFailed(failure: Throwable) = Timber.d("CHAT-FUNCTIONS: deleteMessage-failed ${failure.message}")

    private fun onCacheResult(result: List<BaseMessage>?) {
        // Cached messages go to the handler, which reports its change through onChatStateChanged.
        messageHandler?.cacheResult(result)
    }

    /** The new collection is ready: sending is open again. */
    private fun onInitializedCollection(collection: MessageCollection?) = ChannelEventHandler(this, 0)()

    private fun onMarkAsRead() = markAsRead()

    private fun onApiResult(result: List<BaseMessage>?) {
        // A null API result is treated as an empty list before syncing.
        ChatMessageListHandler(this, 1)(result ?: emptyList<BaseMessage>())
        syncHandler()
    }

    private fun onCreateCollectionSuccess(collection: MessageCollection) = ChatMessageListHandler(this, 0)(collection)

    /** Publishes the handler's lists and channel, and passes on what the collection reported. */
    private fun onChatStateChanged() {
        // Returns while no handler exists, for example after clearChatState or after the channel
        // was deleted.
        val handler = messageHandler ?: return
        messagesFlow.value = handler.messages
        pendingMessagesFlow.value = handler.pendingMessages
        // A channel reported by the handler becomes the current one and is published.
        handler.channel?.let {
            currentChannel = it
            channelFlow.value = it
        }
        // Each flag is cleared before it is acted on, so the next change does not repeat the
        // action.
        if (handler.markAsReadRequested) {
            handler.markAsReadRequested = false
            markAsRead()
        }
        if (handler.hugeGapDetected) {
            handler.hugeGapDetected = false
            ChannelEventHandler(this, 2)()
        }
        if (handler.channelDeleted) {
            // The handler is dropped before the event is sent, so later callbacks stop at the null
            // check above.
            messageHandler = null
            ChannelEventHandler(this, 1)()
        }
    }

    /** Loads the partner's profile and block state (observeProfileState): the header and the blocked views follow it. */
    private fun getUserInfo() {
        viewModelScope.launch { observeProfileState() }
    }

    /** The saved channel no longer exists: the next connect looks the channel up again. */
    private fun clearCurrentChannelUrl() {
        // With the saved url gone, the next lookup parameters carry a null channel url.
        savedStateHandle.remove<String>("channelUrl")
        currentChannelUrl = null
    }

    /** A channel was created for the partner: it is the chat's channel from now on. */
    private fun sendChatNotification(profileId: Int?, newChannelUrl: String) {
        Timber.d("CHAT-FUNCTIONS: new channel for $profileId")
        // The new url is saved so that the next lookup finds this channel.
        savedStateHandle["channelUrl"] = newChannelUrl
    }

    /** The channel exists already for another pair: the screen closes. */
    private fun removeMe() = sendEvent(PopBackStack.INSTANCE)


    /** The view model's members as its collectors and callbacks (the chat package) read them. */
    val itemsFlow = kotlinx.coroutines.flow.MutableSharedFlow<List<*>>(replay = 1)

    /** True while the screen shows progress. */
    val isLoading get() = _state.map { it is ChatViewState.ShowProgress }

    /**
     * A plain flag that other code in the package reads and sets.
     */
    var isLoadingHistory = false

    /** The channel's stored timestamp, as the timestamp use case reports it. */
    var timestamp: Any? = null

    /** The partner's channel state (blocked, private): the profile-status flow that also connects the chat user. */
    val userProfileStateUseCase: ProfileStatusFlow get() = connectUserUseCase

    /** The partner's block state arrived: the header's profile and the blocked views follow it. */
    suspend fun onUserProfileStateSuccess(state: app.channel.BlockState) {
        profiles.setBlockedProfile(state.profile.id, state.isBlockedByMe)
        ChatEventCollector(this, 1).emit(state)
    }

    /** The message that the next text answers (the long-press menu's reply), if any. */
    var replyTarget: BaseMessage? = null

    /** The screen reports the time of the first message it shows: it is kept as the channel's read position. */
    suspend fun onEvent(event: io.ixteto.ui.fragments.chat.detail.model.TimestampEvent) {
        // Nothing is saved without an open channel.
        currentChannel?.url?.let {
            saveTimeStampUseCase.execute(app.channel.usecase.SaveTimeStampParams(it, event.timestamp))
        }
    }

    /** The next text goes out as a reply to the chosen message. */
    fun onEvent(event: io.ixteto.ui.fragments.chat.detail.model.ReplyToMessage) {
        replyTarget = event.message
    }

    fun showLoading() {
        _state.value = ChatViewState.ShowProgress
    }

    fun hideLoading() {
        _state.value = ChatViewState.Idle
    }

    /** The channel opens at [timeStamp]: the message handler and collection, the partner's profile, the read receipt. */
    fun onTimeStamp(timeStamp: Long) {
        // Performs the same steps as the timestamp path in getCurrentChannelTimeStamp.
        _state.value = ChatViewState.ChatReady(getCurrentProfileId(), timeStamp)
        createMessageHandler(timeStamp)
        getUserInfo()
        markAsRead()
    }

    /** A failed timestamp lookup opens the channel at its newest message. */
    fun onChannelErrorSuspend(): () -> Unit = { onTimeStamp(Long.MAX_VALUE) }

    fun handleChannelError(error: Throwable?) {
        Timber.d("CHAT-FUNCTIONS: channel error ${error?.message}")
        // An error that is not a SendbirdException is mapped with code 0.
        _state.value = ChatViewState.ShowError(ErrorRouter.getErrorMessage((error as? SendbirdException)?.code ?: 0))
    }

    /** The chat partner's profile id, the stored session and the channel creator, as the screen's callbacks name them. */
    fun partnerId(): Int = getCurrentProfileId()

    val preferences: AuthLocalRepo get() = authLocalRepo

    val channelManager: CreateGroupChannelTask get() = createChannelUseCase

    /** An error as the screen shows it. */
    fun showError(error: Throwable) = handleChannelError(error)

    /** Looks the channel up again (as the screen's CheckingChannel does). */
    fun refreshChannel() = sendIntent(CheckingChannel.INSTANCE)

    /** The partner's profile as the profile use case reports it. */
    fun onMessagesChanged(messages: Any?) {
        ((messages as? BaseResult.Success<*>)?.data as? Profile)?.let { profileFlow.value = it }
    }

    /** No channel of the two users exists yet: one is created and opened. */
    fun onUnavailableChannel() {
        // Runs the same create path as connectUserInternal, but shows a failure instead of passing
        // it on.
        launch {
            try {
                createChannelUseCase(ProfileMembers(savedStateHandle.get<Int>("profileId")))
            } catch (e: Exception) {
                handleChannelError(e)
            }
        }
    }

    suspend fun onUnblockProfileSuccess(unblocked: Boolean) = ChatEventCollector(this, 5).emit(unblocked)

    companion object {
        // Companion vars are shared by every instance of this view model in the process.
        var isChatActive: Boolean = false

        // Set when a channel opens, and cleared by clearChatState and clearCurrentChannelUrl.
        var currentChannelUrl: String? = null

        @JvmStatic
        fun updateTimeStamp(viewModel: ChatViewModel, timeStamp: Long) = viewModel.onTimeStamp(timeStamp)
    }

    /** Whether the message list can scroll either way (DispatchRunnable 16 sets it after each list update). */
    val scrollable = MutableStateFlow(false)

    fun setScrollable(value: Boolean) {
        scrollable.value = value
    }
}
