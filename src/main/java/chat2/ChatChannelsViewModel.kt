/*
 * Holds the state of the channel list screen and turns screen intents into Sendbird operations.
 * onStart either runs ChannelRefreshJob when no Sendbird user is connected, or builds the channel
 * collection at once. loadAllChannels then pages through that collection, and the results go to
 * handlers built from this view model. processIntent sends each list action to a use case or a
 * launched job, and most of these find channels with findChannelByUrl in the current list.
 * onCleared disposes the collection and disconnects.
 */
package chat2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import callbacks.ViewModelCallback
import app.channel.ChannelCollectionCallbacks
import app.channel.ChannelCollectionLoader
import app.channel.ChannelListItemsMapper
import app.channel.ChannelListMerger
import app.channel.ChannelParams
import app.channel.ChannelResultCallback
import app.channel.ChannelUrlFilter
import app.channel.HideOrDeleteChannelUseCase
import app.channel.LoadCallback
import app.channel.LoadMoreParams
import app.channel.LoadMoreUseCase
import app.channel.ProfileParams
import app.channel.ProfileStatusFlow
import collectionext.updateChannelWith
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelCollection
import sendbird.connect.ConnectSendbirdFlow
import extensions.orZero
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import app.messaging.PushTriggerDefaultHandler
import app.messaging.PushTriggerOffHandler
import paging.IdleLoadState
import app.prefs2.AuthLocalRepo
import app.util2.launchInScopeFirst
import chat2.UnMuteUser as UnMuteUserAction
import chat2.UpdateChannel as UpdateChannelAction
import chat2.EmptyDisconnectHandler as EmptyDisconnectHandlerLambda0

class ChatChannelsViewModel(
    val saveState: SavedStateHandle,
    val authLocalRepo: AuthLocalRepo,
    val connectUser: ConnectSendbirdFlow,
    val createChannelCollection: ChannelCollectionLoader,
    val getAllChannels: LoadMoreUseCase,
    val updateChannels: ChannelListMerger,
    val deleteChannels: ChannelUrlFilter,
    val hideChannel: HideOrDeleteChannelUseCase,
    val muteNotification: PushTriggerOffHandler,
    val unMuteNotification: PushTriggerDefaultHandler,
    val createChannelInfo: ChannelListItemsMapper,
    val checkingChannel: ProfileStatusFlow,
) : BaseViewModel<Any>(0) {
    /**
     * loadAllChannels does nothing while this is null. onCleared disposes it and sets it back to
     * null.
     */
    var channelCollection: GroupChannelCollection? = null

    /** What the channel list screen is told: the list is ready, loading shows or hides, a conversation opens, a user is blocked. */
    sealed class ChatChannelsEvent {
        object InitChannelList : ChatChannelsEvent()
        object ShowLoading : ChatChannelsEvent()
        object HideLoading : ChatChannelsEvent()
        data class ChannelToDetail(val tab: String?) : ChatChannelsEvent()
        object BlockedUserInfo : ChatChannelsEvent()
    }

    /** The events above, and the list with its load state, as the screen's collectors read them. */
    val intentFlow get() = effectFlow

    fun showLoading() = sendEffect(ChatChannelsEvent.ShowLoading)

    fun hideLoading() = sendEffect(ChatChannelsEvent.HideLoading)

    fun showError(error: Throwable) = handleException(error)

    /** True while a partner's channel is checked before its conversation opens. */
    val checkingState = MutableStateFlow(false)
    /**
     * Holds the current channel list and stays null until a list is first set. findChannelByUrl
     * treats null as having no channels.
     */
    val channelsState = MutableStateFlow<List<GroupChannel>?>(null)
    val channelsFlow = channelsState.asStateFlow()
    @JvmField
    val channelUrlsState = MutableStateFlow<List<GroupChannel>?>(null)
    /**
     * Starts at IdleLoadState, so uiState3 can pair a list with a load state before any load runs.
     */
    val filterState = MutableStateFlow<Any>(IdleLoadState)
    /**
     * Pairs the latest list with the latest load state. Eagerly starts collecting at once in
     * viewModelScope. Both sources always hold a value, so the first pair replaces the null start
     * value soon after.
     */
    val uiState3 =
        combine(channelUrlsState.asStateFlow(), filterState) { items, state ->
            items to state
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)


    /**
     * Disposes the collection before disconnecting, and only calls disconnect while a user is
     * connected.
     */
    override fun onCleared() {
        channelCollection?.dispose()
        channelCollection = null
        if (SendbirdChat.currentUser != null) {
            SendbirdChat.disconnect(EmptyDisconnectHandlerLambda0(0))
        }
    }

    /**
     * With no current Sendbird user, the collection is not built here; ChannelRefreshJob runs
     * instead.
     */
    override fun onStart() {
        Timber.d("onFirstStart")
        if (SendbirdChat.currentUser == null) {
            launchInScopeFirst { ChannelRefreshJob(this@ChatChannelsViewModel)() }
        } else {
            loadChannelCollection()
        }
    }

    /**
     * An intent of any type not listed below has no effect.
     */
    override suspend fun processIntent(intent: Any) {
        when (intent) {
            is GetAllChannelsAction -> loadAllChannels(false)
            is LoadMoreChannelsAction -> loadAllChannels(true)
            is MuteUser -> {
                val channelUrl = intent.channelUrl
                launchInScopeFirst { ChannelFlowJob(this@ChatChannelsViewModel, channelUrl)() }
            }
            is UnMuteUserAction -> {
                val channelUrl = intent.channelUrl
                launchInScopeFirst { ChannelSyncCoroutine(this@ChatChannelsViewModel, channelUrl)() }
            }
            is HideChannel -> {
                // ChannelParams gets null when the URL is not in the current list.
                hideChannel(
                    ChannelParams(findChannelByUrl(intent.channelUrl)),
                    ChannelResultCallback(ConstantAction.logAction, ErrorDisplayAdapter(this, 2))
                )
            }

            is UpdateChannelAction -> {
                val channel = intent.channel
                // Matcher case 0 returns the intent's channel, and case 1 is true for a channel
                // with the same URL.
                val list = channelsState.value?.updateChannelWith(
                    ChannelUrlMatcher(channel, 0),
                    ChannelUrlMatcher(channel, 1)
                )
                // If the current list is still null, the safe call above gives null, so the list
                // becomes empty rather than staying null.
                setChannels(list ?: emptyList())
            }
            is GoToDetailWithChecking -> {
                val userId = intent.userId
                val name = intent.name
                val avatar = intent.avatar
                val url = intent.url
                launchInScopeFirst {
                    ChannelSyncJob(this@ChatChannelsViewModel, userId, name, avatar, url)()
                }
            }
        }
    }

    /**
     * A missing QUERY_LIMIT_KEY entry gives null, which is passed through orZero. Handler cases 0
     * to 2 fill the three collection callbacks in order.
     */
    fun loadChannelCollection() {
        createChannelCollection(
            ProfileParams(saveState.get<Int>("QUERY_LIMIT_KEY").orZero()),
            ChannelCollectionCallbacks(
                CollectionEventHandler(this, 0),
                CollectionEventHandler(this, 1),
                CollectionEventHandler(this, 2)
            ),
        )
    }

    /**
     * The state is set before SaveChannelsJob is launched with the same list, so readers of
     * channelsState see the new list at once.
     */
    fun setChannels(channels: List<GroupChannel>) {
        channelsState.value = channels
        viewModelScope.launch { SaveChannelsJob(this@ChatChannelsViewModel, channels)() }
    }

    /**
     * Linear search that returns the first channel whose URL matches, or null when the list is
     * null or nothing matches.
     */
    fun findChannelByUrl(channelUrl: String) = channelsState.value?.firstOrNull { it.url == channelUrl }

    /**
     * isMore is false for GetAllChannelsAction and true for LoadMoreChannelsAction. Returns
     * without loading until a collection exists.
     */
    fun loadAllChannels(isMore: Boolean) {
        val channelCollection = channelCollection ?: return
        getAllChannels(
            LoadMoreParams(
                isMore,
                channelCollection
            ),
            LoadCallback(
                LoadResultHandler(this, isMore),
                ViewModelCallback(this, 8),
                CollectionEventHandler(this, 3),
                CollectionEventHandler(this, 4)
            )
        )
    }
}
