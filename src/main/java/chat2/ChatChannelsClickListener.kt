/*
 * Handles clicks and the load-more callback, with the action fixed by caseId. Case 0 opens
 * ChatSelectionActivity with the current activity's intent data, case 1 sends a back press, and
 * any other case asks the view model to load the next page. ChatChannelsLambda uses case 2 as the
 * PaginationListener callback.
 */
package chat2

import android.content.Intent
import android.view.View
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity
import app.feed.ui.InitPageIntentSetter as IntentInit

class ChatChannelsClickListener(
    private val activity: ChatChannelsActivity,
    private val caseId: Int,
) : (Any?) -> Unit {
    fun onViewClicked(view: View) {
        when (caseId) {
            0 -> {
                val intent = Intent(activity, ChatSelectionActivity::class.java)
                IntentInit.plainIntent(intent)
                intent.data = activity.intent.data
                // A negative request code starts the activity without a result coming back to
                // onActivityResult.
                activity.startActivityForResult(intent, -1, null)
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                // value must be a View; the cast throws for null or any other type.
                onViewClicked(value as View)
            }
            1 -> {
                onViewClicked(value as View)
            }
            else -> {
                // value is ignored here; every call sends the shared LoadMoreChannelsAction
                // instance.
                activity.channelsViewModel.sendIntent(LoadMoreChannelsAction.INSTANCE)
            }
        }
    }
}
