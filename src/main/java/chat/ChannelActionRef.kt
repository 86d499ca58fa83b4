/*
 * Wraps one ChatViewModel action as a no-argument function, so it can be passed where a callback
 * is expected. The kind chosen at construction picks the method name and signature handed to
 * CallableRef, and it picks the branch that invoke runs. Kinds 2 and 3 share markAsRead, and kinds
 * 5 and 6 share the analytics call. Kind 4 does the most work: it builds channel parameters and a
 * callback pair, then asks the channel manager to create the channel.
 */
package chat

import app.analytics2.AnalyticsEvent
import app.prefs2.AuthLocalRepoImpl
import app.channel.CreateCallback
import app.channel.CreateParams
import com.sendbird.android.SendbirdChat
import timber.log.Timber
import app.tracking.EventTracker

class ChannelActionRef(receiver: Any?, @JvmField val kind: Int) : CallableRef(
    0,
    receiver,
    ChatViewModel::class.java,
    when (kind) {
        /**
         * Kind 0 and any unlisted kind take the showLoading name here.
         */
        1 -> "hideLoading"
        2, 3 -> "markAsRead"
        4 -> "createNewChannel"
        5, 6 -> "analyticDMSent"
        else -> "showLoading"
    },
    when (kind) {
        1 -> "hideLoading()V"
        2, 3 -> "markAsRead()V"
        4 -> "createNewChannel()V"
        5, 6 -> "analyticDMSent()V"
        else -> "showLoading()V"
    },
    0
), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as ChatViewModel).showLoading()
            1 -> (receiver as ChatViewModel).hideLoading()
            2 -> (receiver as ChatViewModel).markAsRead()
            3 -> (receiver as ChatViewModel).markAsRead()
            // No channel is requested when there is no current user or when it has no userId; the
            // branch then ends without any signal.
            4 -> {
                val viewModel = receiver as ChatViewModel
                Timber.d("CHAT-FUNCTIONS: createNewChannel")
                val currentUser = SendbirdChat.currentUser
                if (currentUser != null) {
                    val userId = currentUser.userId
                    if (userId != null) {
                        val v = CreateParams(listOf(userId, kotlin.jvm.internal.m_2.x1(viewModel.partnerId())))
                        // ErrorHandlerRef kind 2 routes to showError, and kind 3 routes to
                        // getCurrentChannelTimeStamp.
                        val u = CreateCallback(ErrorHandlerRef(viewModel, 2), ErrorHandlerRef(viewModel, 3))
                        viewModel.channelManager.createChannel(v, u)
                    }
                }
            }
            5 -> {
                val viewModel = receiver as ChatViewModel
                EventTracker.track(
                    AnalyticsEvent(
                        (viewModel.preferences as AuthLocalRepoImpl).getCachingProfileId(),
                        viewModel.partnerId(),
                        29
                    )
                )
            }
            else -> {
                val viewModel = receiver as ChatViewModel
                EventTracker.track(
                    AnalyticsEvent(
                        (viewModel.preferences as AuthLocalRepoImpl).getCachingProfileId(),
                        viewModel.partnerId(),
                        29
                    )
                )
            }
        }
    }
}
