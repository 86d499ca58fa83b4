/*
 * Runs one chat-screen step chosen by actionId. Ids 5, 6 and 9 return an object for the screen:
 * the message list adapter, the list's LinearLayoutManager, or a PagingState whose two loaders are
 * further ChatDetailAction instances. Every other id goes through runAction and returns Unit.
 * runAction performs the step: the photo source choice, ending typing, the block or unblock
 * confirmation dialog, closing the screen, paging messages through the view model, or opening the
 * image picker or the camera permission request. Nothing is kept between calls apart from the
 * activity and the id.
 */
package chat

import android.Manifest

import androidx.recyclerview.widget.LinearLayoutManager

import com.sendbird.android.SendbirdChat

import io.ixteto.core.data.model.Profile
import io.ixteto.th.R
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity

import app.binding.BaseChatBinding
import app.chat.send.ChatDetailAdapter as ChatListAdapter
import app.dialog.NegativeButton
import app.dialog.NeutralButton
import app.ui.dialog.DialogHelper as ProfileDialog
import selection.dialog.SelectionItem

import app.dispatch2.CallbackDispatcher as IndexedCallback
import app.chat.action.EndTyping
import app.chat.action.LoadNextMessages
import app.chat.action.LoadPreviousMessages

class ChatDetailAction(private val activity: ChatDetailActivity, private val actionId: Int) :
    () -> Any {
    /**
     * The when picks between building something (5, 6, 9) and acting; the caller gets the built
     * object or Unit.
     */
    override fun invoke(): Any = when (actionId) {
        5 -> ChatListAdapter(
            activity,
            IndexedCallback(activity, 2),
            ChatDetailCallback(activity, 5),
            ChatDetailCallback(activity, 6),
            ChatDetailCallback(activity, 7)
        )

        6 -> (activity.binding as BaseChatBinding).recyclerView.layoutManager as LinearLayoutManager

        // The two loaders are ids 7 and 8, which send LoadPreviousMessages and LoadNextMessages to
        // the view model when PagingState invokes them.
        9 -> PagingState(ChatDetailAction(activity, 7), ChatDetailAction(activity, 8))

        else -> {
            // Any id not matched above reaches runAction, including ids that runAction itself does
            // not list.
            runAction()
            Unit
        }
    }

    fun runAction() {
        when (actionId) {
            0 -> {
                // Each choice runs another action: id 12 opens the image picker, and id 13 has no
                // branch of its own in runAction, so it falls to the else branch, which asks for
                // the camera permission.
                activity.showSelection(
                    listOf(
                        SelectionItem(
                            "1",
                            R.string.photo_library,
                            null,
                            ChatDetailAction(activity, 12)
                        ),
                        SelectionItem(
                            "2",
                            R.string.camera,
                            null,
                            ChatDetailAction(activity, 13)
                        )
                    )
                )
            }

            1 -> activity.viewModel.send(EndTyping.INSTANCE)

            2 -> {
                // With no profile loaded yet the nickname falls back to an empty string, so the
                // title is still formatted.
                val profile: Profile? = activity.viewModel.profileFlow.value
                val profileName = profile?.nickname ?: ""
                ProfileDialog.create(
                    activity,
                    activity.getString(R.string.unblock_profile_popup_title, profileName),
                    activity.getString(R.string.unblock_profile_popup_body),
                    NeutralButton,
                    NegativeButton,
                    R.string.cancel,
                    R.string.unblock,
                    null,
                    ChatDetailCallback(activity, 10),
                    false,
                    false
                ).show()
            }

            3 -> activity.finishScreen()

            4, 11 -> activity.finishScreen()

            7 -> activity.viewModel.send(LoadPreviousMessages.INSTANCE)

            8 -> activity.viewModel.send(LoadNextMessages.INSTANCE)

            10 -> {
                // This is the same dialog as id 2, but with the block texts and a different
                // confirm callback.
                val profile: Profile? = activity.viewModel.profileFlow.value
                val profileName = profile?.nickname ?: ""
                ProfileDialog.create(
                    activity,
                    activity.getString(R.string.block_profile_popup_title, profileName),
                    activity.getString(R.string.block_profile_popup_body),
                    NeutralButton,
                    NegativeButton,
                    R.string.cancel,
                    R.string.block,
                    null,
                    ChatDetailCallback(activity, 8),
                    false,
                    false
                ).show()
            }

            12 -> {
                // Turning off Sendbird's automatic background detection keeps the SDK from
                // treating the switch to the picker as the app going to the background.
                SendbirdChat.setAutoBackgroundDetection(false)
                activity.imagePicker.launch("image/*")
            }

            else -> {
                // Reached by id 13 and by any id with no branch above; as for the picker,
                // background detection is turned off before the camera flow starts.
                SendbirdChat.setAutoBackgroundDetection(false)
                activity.permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

}
