/*
 * Turns channel-list events into UI work on ChatChannelsActivity, acting as a FlowCollector whose
 * type fixes its mode at construction. In START mode each recognized event refreshes the adapter,
 * toggles the swipe-refresh spinner, opens ChatDetailActivity or shows a snackbar. In COMPLETE
 * mode each value is a loading flag handed to the activity.
 */
package chat2

import app.views.stopRefreshing as hideRefreshing
import android.content.Intent
import app.binding.AbstractChatBinding
import io.ixteto.th.R
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelEventHandler(
    private val activity: ChatChannelsActivity,
    private val type: ChannelListContract.Type
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {

            ChannelListContract.Type.START -> {
                // Any value that matches none of these branches is dropped without effect.
                when (value) {
                    is ChatChannelsViewModel.ChatChannelsEvent.InitChannelList -> {
                        activity.adapterLazy.value.refresh(activity.channelAdapter.refreshKey())
                    }

                    is ChatChannelsViewModel.ChatChannelsEvent.ShowLoading -> {
                        (activity.binding as AbstractChatBinding).swipeRefresh.let { if (it.isRefreshing.not()) it.isRefreshing = true }
                    }

                    is ChatChannelsViewModel.ChatChannelsEvent.HideLoading -> {
                        (activity.binding as AbstractChatBinding).swipeRefresh.hideRefreshing()
                    }

                    is ChatChannelsViewModel.ChatChannelsEvent.ChannelToDetail -> {
                        val intent = Intent(activity, ChatDetailActivity::class.java).apply {
                            // The tab extra is added only when the event carries a non-null tab.
                            value.tab?.let {
                                putExtra(ChatDetailActivity.ARGS_TAB, it)
                            }
                            // Both detail launches copy the data Uri of the intent that started
                            // this activity.
                            data = activity.intent.data
                        }
                        // A negative request code means Android delivers no result back, so this
                        // acts like a plain startActivity.
                        activity.startActivityForResult(intent, -1, null)
                    }

                    // A checked partner: their conversation opens on the channel.
                    is NavigateToDetail -> {
                        val intent = Intent(activity, ChatDetailActivity::class.java).apply {
                            // A numeric id such as "42" is put under profileId as the Int 42; a
                            // non-numeric id leaves that extra out.
                            value.userId.toIntOrNull()?.let { putExtra("profileId", it) }
                            putExtra("channelUrl", value.url)
                            data = activity.intent.data
                        }
                        activity.startActivityForResult(intent, -1, null)
                    }

                    is ChatChannelsViewModel.ChatChannelsEvent.BlockedUserInfo, is ToastPrivateProfileAction -> {
                        // Blocked-user and private-profile events share the same snackbar text.
                        activity.showSnackBar(activity.binding.root, activity.getString(R.string.chat_blocked_user_info_message))
                    }
                }
            }

            ChannelListContract.Type.COMPLETE -> {
                // The value must be a non-null Boolean; anything else fails the cast.
                activity.showLoading(value as Boolean)
            }

        }

    }

}
