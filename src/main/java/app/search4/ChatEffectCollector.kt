/*
 * Reacts to view-model output on the chat selection screen. With kind 0 it maps each ChatEvent to
 * a UI action; with any other kind it treats the value as a Boolean loading flag. The same class
 * collects both the effects flow and the loading state flow, so the kind chosen at construction
 * decides how emit casts each value.
 */
package app.search4

import android.content.Intent
import app.binding.SearchBoxBaseBinding
import app.loadmore.LoadMoreHandler
import app.util2.CoroutineLauncher
import io.ixteto.th.R
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity
import kotlinx.coroutines.flow.FlowCollector

class ChatEffectCollector(
    private val activity: ChatSelectionActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    // Kind 0 handles screen effects; any other kind shows or hides loading
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Any value that is not a ChatEvent throws ClassCastException here, so kind 0 must
                // only collect a flow of ChatEvent values.
                val event = value as ChatEvent
                when (event) {
                    is OnRefreshLoadMore -> LoadMoreHandler.refresh(activity.loadMoreHandler, activity.adapter.dataSize())
                    is EnableChatText -> (activity.binding as SearchBoxBaseBinding).emptyText.setSelected(event.isEnable)
                    is ToastPrivateChannel -> {
                        val root = (activity.binding as SearchBoxBaseBinding).root
                        val message = activity.getString(R.string.chat_blocked_user_info_message)
                        CoroutineLauncher.showMessage(activity, root, message)
                    }
                    is NavigateToDetailChannel -> {
                        val startActivity = androidx.fragment.app.f_2(event, 13)
                        // The intent is passed to the event-bound callback before the data URI is
                        // copied from this activity's intent. A negative request code means no
                        // result is delivered back. finish then closes the selection screen.
                        var i = Intent(activity, ChatDetailActivity::class.java)
                        startActivity.invoke(i)
                        i.setData(activity.intent.data)
                        activity.startActivityForResult(i, -1, null)
                        activity.finish()
                    }
                }
            }
            else -> activity.showLoading(value as Boolean)
        }
    }
}
