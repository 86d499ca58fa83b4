package chat2

import app.channel.GroupChannelsParams
import com.sendbird.android.channel.GroupChannel
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import timber.log.Timber
import paging.LoadingLoadState

/** Maps the channels to the list's rows and hands them to the list state (ChannelEventEmitter kind 1). */
class SaveChannelsJob(private val viewModel: ChatChannelsViewModel, private val channels: List<GroupChannel>) {
    suspend operator fun invoke() {
        viewModel.createChannelInfo(GroupChannelsParams(channels)).collect(ChannelEventEmitter(viewModel, 1))
    }
}

/** A channel page starts loading: a further page shows the loading row, the first page the refresh indicator. */
class LoadResultHandler(private val viewModel: ChatChannelsViewModel, private val isMore: Boolean) : () -> Unit {
    override fun invoke() {
        if (isMore) viewModel.filterState.value = LoadingLoadState else viewModel.showLoading()
    }
}

/** Callbacks that only leave a trace in the log. */
object ConstantAction {
    /** A channel was hidden; the channel collection reports the change to the list. */
    val logAction: () -> Unit = { Timber.d("hideChannel: success") }
}

/** The channel menu's first row: turns the channel's notifications off, or back on when [isMuted]. */
class MuteToggleAction(
    private val position: Int,
    private val activity: ChatChannelsActivity,
    private val channelUrl: String,
    private val userId: String,
    private val isMuted: Boolean,
) : () -> Unit {
    override fun invoke() {
        activity.channelsViewModel.sendIntent(if (isMuted) UnMuteUser(channelUrl, userId) else MuteUser(channelUrl, userId))
        activity.channelAdapter.notifyItemChanged(position)
    }
}

/** The channel menu's delete row: hides the conversation from the list (kind 0). */
class DeleteChannelAction(
    private val activity: ChatChannelsActivity,
    private val position: Int,
    private val channelUrl: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.channelsViewModel.sendIntent(HideChannel(channelUrl))
    }
}

/** The channel menu was cancelled: the pressed row is drawn again (kind 0). */
class MenuDismissAction(
    private val position: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val activity: ChatChannelsActivity,
) : () -> Unit {
    override fun invoke() {
        activity.channelAdapter.notifyItemChanged(position)
    }
}
