/*
 * Handles the two kinds of callback that ChatChannelsLambda gives to ChatAdapter, with caseId
 * fixed when the object is built. Case 0 logs a SocialEvent and sends a GoToDetailWithChecking
 * intent to the activity's view model. Any other case shows a two-item selection dialog for one
 * channel: toggle notifications, or delete.
 */
package chat2

import tracking.logEvent
import app.ui.dialog.DialogHelper
import app.analytics3.SocialEvent
import extensions.orZero
import io.ixteto.th.R
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import app.prefs2.AuthLocalRepoImpl
import selection.dialog.SelectionItem

class ChannelMenuLambda(
    private val activity: ChatChannelsActivity,
    private val caseId: Int,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (caseId) {
            0 -> {
                // Every argument is cast without a check, so a null or a value of another type
                // throws here.
                val userId = first as String
                val name = second as String
                val avatar = third as String
                val url = fourth as String
                val viewModel = activity.channelsViewModel
                // The repo cast throws if authLocalRepo is another AuthLocalRepo type. toIntOrNull
                // gives null for a non-numeric id such as "u12", and that null is passed through
                // orZero.
                logEvent(
                    SocialEvent(
                        (viewModel.authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                        userId.toIntOrNull().orZero(),
                        0
                    )
                )
                activity.channelsViewModel.sendIntent(GoToDetailWithChecking(userId, name, avatar, url))
            }
            else -> {
                // Casting to Number accepts any boxed numeric type, such as Int or Long, before it
                // is narrowed with toInt.
                val position = (first as Number).toInt()
                val channelUrl = second as String
                val userId = third as String
                val checking = fourth as Boolean
                // When checking is true the first item shows the turn_on_notification label,
                // otherwise dismiss_notification. The checking flag itself is passed on to
                // MuteToggleAction.
                val items = listOf(
                    SelectionItem(
                        "1",
                        if (checking) R.string.turn_on_notification else R.string.dismiss_notification,
                        null,
                        MuteToggleAction(position, activity, channelUrl, userId, checking)
                    ),
                    SelectionItem(
                        "2",
                        R.string.delete,
                        R.color.text_color_14,
                        DeleteChannelAction(activity, position, channelUrl, 0)
                    )
                )
                // MenuDismissAction gets the same position as the two items. The other arguments
                // are passed on without change.
                DialogHelper.createSelectionDialog(
                    activity,
                    items,
                    R.color.text_color_1,
                    MenuDismissAction(position, 0, activity),
                    false,
                    100
                ).show()
            }
        }
    }
}
