/*
 * Turns chat-detail UI callbacks into view model actions, list dialogs and navigation. The
 * actionId of each handler instance decides both how the untyped argument is cast and what runs.
 * Ids 0 to 4 react to text and view input, 5 opens a profile, and 6 and 7 build message menus
 * whose entries hold MessageMenuHandler instances. Every other id sends a block, hide or unblock
 * action. The argument must be the type the id expects (String, View, Number, BaseMessage or
 * DialogInterface), or the cast throws ClassCastException.
 */
package chat

import android.content.DialogInterface
import android.view.View
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import app.chat.action.BlockUser
import app.chat.action.EndTyping
import app.chat.action.HideChannel
import app.chat.action.StartTyping
import app.chat.action.UnBlockUser
import io.ixteto.th.R
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import selection.dialog.SelectionItem

class ChatDetailClickHandler(
    private val activity: ChatDetailActivity,
    private val actionId: Int
) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (actionId) {
            0 -> {
                // A blank string, including whitespace only, sends EndTyping; any other text sends
                // StartTyping.
                if ((action as String).isBlank()) {
                    val d = activity.getChatViewModel()
                    d.send(EndTyping.INSTANCE)
                } else {
                    val d = activity.getChatViewModel()
                    d.send(StartTyping.INSTANCE)
                }
            }
            1, 2, 3, 4 -> {
                onViewClick(action as View)
            }
            5 -> {
                // Any Number is accepted, and toInt truncates it, so 42L becomes 42.
                val profileId = (action as Number).toInt()
                com.bumptech.glide.NavigationHelpers.openProfile(activity, profileId, null, null, 14)
            }

            6, 7 -> {
                showMessageMenu(action as BaseMessage)
            }
            8, 9 -> onDialogAction(action as DialogInterface)
            else -> onDialogAction(action as DialogInterface)
        }
    }

    /**
     * The id is checked again here: 1 opens the block/delete menu, 2 and 3 open the profile the
     * view model reports as current, and 4 falls through to the back-press branch.
     */
    private fun onViewClick(it: View) {
        when (actionId) {
            1 -> {
                // The entry values are ChatDetailMenuHandler instances built with ids 10 and 11.
                val common = arrayOf(
                    SelectionItem(
                        id = "1",
                        text = R.string.block,
                        textColor = R.color.text_color_14,
                        value = ChatDetailMenuHandler(activity, 10)
                    ),
                    SelectionItem(
                        id = "2",
                        text = R.string.delete_message,
                        textColor = R.color.text_color_14,
                        value = ChatDetailMenuHandler(activity, 11)
                    ),
                )
                activity.showListDialog(common.toList())
            }
            2, 3 -> {
                com.bumptech.glide.NavigationHelpers.openProfile(activity, activity.getChatViewModel().getCurrentProfileId(), null, null, 14)
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun showMessageMenu(message: BaseMessage) {
        when (actionId) {
            6 -> {
                val common = arrayOf(
                    SelectionItem(
                        id = "1",
                        text = R.string.resend_message,
                        textColor = R.color.text_color_15,
                        value = MessageMenuHandler(activity, message, 0)
                    ),
                    SelectionItem(
                        id = "2",
                        text = R.string.delete,
                        textColor = R.color.text_color_14,
                        value = MessageMenuHandler(activity, message, 1)
                    ),

                    )
                activity.showListDialog(common.toList())

            }
            else -> {
                // Items are added conditionally, and each id comes from the current list size so
                // the ids stay consecutive. For example, your own text message gets "1" and "2",
                // while your own file message gets only "1", for unsend.
                val common = arrayListOf<SelectionItem>()
                if (message !is FileMessage) {
                    common.add(
                        SelectionItem(
                            id = "1",
                            text = R.string.copy_message,
                            textColor = R.color.text_color_14,
                            MessageMenuHandler(activity, message, 2)
                        ),

                        )
                }
                // Both sides use safe calls, so if the sender and the current user are both null,
                // the comparison is true and unsend is offered.
                if (message.sender?.userId == SendbirdChat.currentUser?.userId) {
                    common.add(
                        SelectionItem(
                            id = "${common.size + 1}",
                            text = R.string.unsend_message,
                            textColor = R.color.text_color_14,
                            MessageMenuHandler(activity, message, 3)
                        ),
                    )
                }
                // A file message from another user yields no items, so no dialog is shown.
                if (common.isNotEmpty()) {
                    activity.showListDialog(common)
                }
            }
        }
    }

    /**
     * 8 sends BlockUser and 9 sends HideChannel, while any other id, including 10 and above or a
     * negative id, sends UnBlockUser.
     */
    private fun onDialogAction(it: DialogInterface) {
        when (actionId) {
            8 -> {
                val d = activity.getChatViewModel()
                d.send(BlockUser.INSTANCE)
            }
            9 -> {
                val d = activity.getChatViewModel()
                d.send(HideChannel.INSTANCE)
            }
            else -> {
                val d = activity.getChatViewModel()
                d.send(UnBlockUser.INSTANCE)
            }
        }
    }
}
