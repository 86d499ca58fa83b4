package io.ixteto.ui.fragments.chat.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.ActionRunner
import app.actions.AuthHost
import app.binding.BaseChatBinding
import app.chat.action.CheckingChannel
import app.chat.send.ChatDetailAdapter
import chat.ChatDetailAction
import chat.ChatDetailClickHandler
import chat.ChatDetailMenuHandler
import chat.ChatDetailResultCallback
import chat.ChatViewModel
import chat.CreatedLifecycleCollector
import chat.LifecycleResumeLambda
import chat.PagingState
import chat.PermissionResultCallback
import chat.ProfileLoadLambda
import chat.ScrollLoadListener
import chat.StartedLifecycleCollector
import com.google.android.material.snackbar.Snackbar
import io.ixteto.core.data.model.Profile
import io.ixteto.th.R
import kotlinx.coroutines.launch
import selection.dialog.SelectionItem
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The 1:1 conversation: the messages of the channel with the profile given in the starting intent,
 * paged both ways, with the input to send text, a photo from the library or the camera, and the
 * menu to block or leave. Opened from the channel list and from the user selection.
 */
class ChatDetailActivity : AuthHost() {

    val viewModel: ChatViewModel by koinViewModel()

    fun getChatViewModel(): ChatViewModel = viewModel

    fun viewModel(): ChatViewModel = viewModel

    /** The message list's adapter, layout manager, paging flags and scroll-follow observer. */
    val messageAdapter: ChatDetailAdapter by lazy { ChatDetailAction(this, 5)() as ChatDetailAdapter }
    val layoutManager: LinearLayoutManager by lazy { ChatDetailAction(this, 6)() as LinearLayoutManager }
    val paginationListener: PagingState by lazy { ChatDetailAction(this, 9)() as PagingState }

    /** The names the message list's update step (IntroduceObserver 14) reads: the binding, the paging flags. */
    val viewBinding get() = binding
    val optionsHolder: PagingState get() = paginationListener

    /** Whether the next list update aligns the newest message with the list's bottom (the first load does). */
    var isActive = true

    fun chatViewModel(): ChatViewModel = viewModel
    val recyclerObserver: ScrollLoadListener by lazy {
        ScrollLoadListener((binding as BaseChatBinding).messageList, messageAdapter)
    }

    /** A photo from the library, the camera permission, and a photo taken with the camera. */
    val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent(), ChatDetailResultCallback(this, 0))

    @Suppress("UNCHECKED_CAST")
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this, 0) as ActivityResultCallback<Boolean>
    )

    val takePictureLauncher = registerForActivityResult(TakePictureUri(), ChatDetailResultCallback(this, 1))

    override fun getLayoutId(): Int = R.layout.activity_chat_detail

    override fun initViews() {
        with(binding as BaseChatBinding) {
            messageList.layoutManager = LinearLayoutManager(this@ChatDetailActivity)
            mAdapter = messageAdapter
            messageAdapter.registerAdapterDataObserver(recyclerObserver)
            // Scrolled to either end: the next or the previous page of messages (ChatScrollListener kind 0).
            messageList.setOnScrollChangeListener(chat.ChatScrollListener(this@ChatDetailActivity, 0))
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, app.runnable.LoadErrorPolicy(this@ChatDetailActivity, 20))
            backButton.setOnClickListener { finishScreen() }
            // The typed text is sent (ActionRunner 4).
            inputView.setOnSendTextMessage { ActionRunner(4, this@ChatDetailActivity, inputView).invoke() }
            // The photo button offers the photo library or the camera (ChatDetailAction 0).
            inputView.setOnSendFileMessage { ChatDetailAction(this@ChatDetailActivity, 0)() }
            // Typing starts and ends the typing state (ChatDetailClickHandler 0, ChatDetailAction 1); the menu offers
            // Block and Delete (ChatDetailClickHandler 1); the partner's picture and name open the profile (2, 3).
            inputView.setOnMessageChangedListener(ChatDetailClickHandler(this@ChatDetailActivity, 0))
            inputView.setOnUnFocusInputListener { ChatDetailAction(this@ChatDetailActivity, 1)() }
            menuButton.setOnClickListener(ChatDetailClickHandler(this@ChatDetailActivity, 1))
            avatarImage.setOnClickListener(ChatDetailClickHandler(this@ChatDetailActivity, 2))
            emptyText.setOnClickListener(ChatDetailClickHandler(this@ChatDetailActivity, 3))
            // A blocked partner's view: its Unblock asks first (ChatDetailAction 2, then UnBlockUser), its Delete as the
            // menu's Delete row (ChatDetailMenuHandler 11, then HideChannel).
            blockedView.onUnblockClickListener = { ChatDetailAction(this@ChatDetailActivity, 2)() }
            blockedView.onDeleteClickListener = ChatDetailMenuHandler(this@ChatDetailActivity, 11)
            executePendingBindings()
        }
    }

    override fun initData() {
        viewModel.start()
        viewModel.sendIntent(CheckingChannel.INSTANCE)
    }

    override fun afterViewsReady() {
        lifecycleScope.launch { CreatedLifecycleCollector(this@ChatDetailActivity) }
        lifecycleScope.launch { StartedLifecycleCollector(this@ChatDetailActivity) }
        lifecycleScope.launch { LifecycleResumeLambda(this@ChatDetailActivity)() }
    }

    /** The other user's name and picture above the conversation (ProfileLoadLambda), once the profile is loaded. */
    suspend fun loadProfile(profile: Profile?) {
        @Suppress("UNCHECKED_CAST")
        if (profile != null) (ProfileLoadLambda(this, null) as suspend (Profile) -> Unit)(profile)
    }

    /** A list of choices (photo library or camera; block or delete) in a dialog. */
    fun showSelection(items: List<SelectionItem>) {
        AlertDialog.Builder(this)
            .setItems(items.map { getString(it.textRes) }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                items[which].listener?.invoke()
            }
            .show()
    }

    fun showListDialog(items: List<SelectionItem>) = showSelection(items)

    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    fun showSnackbar(parent: View, text: String) {
        Snackbar.make(parent, text, Snackbar.LENGTH_SHORT).show()
    }

    /** Takes a picture into the given Uri and gives that Uri back once the picture is saved. */
    class TakePictureUri : ActivityResultContract<Uri, Uri?>() {
        private var target: Uri? = null

        override fun createIntent(context: Context, input: Uri): Intent {
            target = input
            return ActivityResultContracts.TakePicture().createIntent(context, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            target.takeIf { resultCode == Activity.RESULT_OK }
    }

    companion object {
        /** The tab of the conversation to open (from the channel list). */
        const val ARGS_TAB = "ARGS_TAB"

        /** Read by the chat screen's click and load steps (ChatDetailClickListener 0). */
        const val REQUEST_CODE = 0
    }
}
