package io.ixteto.ui.fragments.chat.channel

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import adapters.formatTime
import androidx.databinding.DataBindingUtil
import app.binding.BaseChatBinding
import app.binding.ChatMessageBinding
import app.binding.ChatMessageBinding2
import app.binding.ChatBinding2
import app.binding.MediaItemBindingBase
import app.binding.ProfileEditBinding
import app.binding.SearchBoxBaseBinding
import app.chat.send.MessageItem
import app.injection.PhotoFragment
import app.chat.send.TextMessageItem
import app.navigation.IntentSetup
import io.ixteto.th.R
import app.prefs2.AuthLocalRepo
import app.ui.contracts.ChannelInfo
import com.google.firebase.auth.FirebaseAuth
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.fragments.chat.selection.ChatSelectionActivity
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileActivity
import io.ixteto.ui.v2.login.LoginTest.Companion.viewWithText
import launch.FakeBackend
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

// The chat list (opened from the own profile) connects the signed-in profile to the chat service, loads its
// channels, shows a conversation with another profile as a row, and a tap opens that conversation, titled with the
// partner's nickname, where a typed message is sent (ChatInputView's send, ActionRunner 4) and shows in the conversation.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class ChatChannelsTest {

    @Test
    fun connectsAndListsTheConversations() {
        var sent = false
        FirebaseAuth.getInstance().signInWithCustomToken("t")
        GlobalContext.get().get<AuthLocalRepo>().setCachingProfileId(5)
        // Another profile (9) has started a conversation with profile 5 on the chat service.
        SendbirdChat.connect("9", null) { _, _ -> }
        idleUntil { SendbirdChat.currentUser != null }
        GroupChannel.createChannel(GroupChannelCreateParams().apply { userIds = listOf("9", "5") }) { channel, _ ->
            channel!!.sendUserMessage(UserMessageCreateParams("hi")) { _, _ -> sent = true }
        }
        idleUntil { sent }
        SendbirdChat.disconnect(null)
        idleUntil { SendbirdChat.currentUser == null }
        // The intent the own profile's chat button builds (PersonalProfileClickListener).
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatChannelsActivity::class.java).also { IntentSetup.EXTRAS(it); IntentSetup.FLAGS(it) }
        val activity = Robolectric.buildActivity(ChatChannelsActivity::class.java, intent).setup().get()
        idleUntil { activity.channelAdapter.itemCount > 0 }

        assertEquals("5", SendbirdChat.currentUser!!.userId)
        val row = activity.channelAdapter.currentList.single() as ChannelInfo
        assertEquals(listOf("9", "hi", true), listOf(row.userId, row.message, row.isUnRead))

        Screenshot.of(activity, "job20_chat_channels")
        // Tapping the row checks the partner and opens the conversation on the channel.
        val list = (activity.binding as app.binding.AbstractChatBinding).recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var next: Intent? = null
        idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(ChatDetailActivity::class.java.name, next!!.component!!.className)
        assertEquals(listOf<Any?>(9, row.url), listOf(next!!.getIntExtra("profileId", 0), next!!.getStringExtra("channelUrl")))
        assertTrue("GET /auth/v1/profiles/9" in FakeBackend.calls())

        // The conversation: the typed text is sent on the channel and shows as the newest message.
        val chat = Robolectric.buildActivity(ChatDetailActivity::class.java, next).setup().get()
        idleUntil { chat.viewModel.isChannelReady }
        // Its title names the partner.
        idleUntil { (chat.binding as ChatBinding2).tvTitle.text.toString() == "ann" }
        assertEquals("ann", (chat.binding as ChatBinding2).tvTitle.text.toString())
        val input = (chat.binding as BaseChatBinding).inputView
        input.findViewById<EditText>(R.id.et_message).setText("hello")
        input.findViewById<View>(R.id.tv_send).performClick()
        idleUntil { chat.messageAdapter.currentList.any { (it as? TextMessageItem)?.message?.message == "hello" } }
        assertEquals("hello", chat.viewModel.groupChannel!!.lastMessage?.message)
        // The conversation's list holds the channel's earlier message and the sent one, both sent.
        val shown = { chat.messageAdapter.currentList.mapNotNull { ((it as? MessageItem)?.message ?: (it as? TextMessageItem)?.message)?.let { m -> m.message to m.sendingStatus } } }
        val both = listOf("hi" to SendingStatus.SUCCEEDED, "hello" to SendingStatus.SUCCEEDED)
        idleUntil { shown() == both }
        assertEquals(both, shown())
        // The list holds the conversation's adapter and is shown.
        val messages = (chat.binding as BaseChatBinding).messageList
        assertEquals(listOf<Any?>(chat.messageAdapter, View.VISIBLE), listOf(messages.adapter, messages.visibility))
        // The partner's message row shows its time as the channel list does, not the raw createdAt.
        val hi = chat.messageAdapter.currentList.indexOfFirst { it is MessageItem }
        val partner = DataBindingUtil.getBinding<ChatMessageBinding>(messages.findViewHolderForAdapterPosition(hi)!!.itemView)!!
        val time = formatTime(chat, (chat.messageAdapter.currentList[hi] as MessageItem).message.createdAt)
        assertEquals(listOf(time, time), listOf(partner.statusText.text.toString(), partner.nameText.text.toString()))
        // The sent message, the last row, shows its time (its isShowTime) and no failed mark.
        val own = DataBindingUtil.getBinding<ChatMessageBinding2>(messages.findViewHolderForAdapterPosition(chat.messageAdapter.currentList.lastIndex)!!.itemView)!!
        assertEquals(listOf(View.VISIBLE, true, View.GONE), listOf(own.subtitleView.visibility, own.subtitleView.text.isNotBlank(), own.avatarView.visibility))
        Screenshot.of(chat, "job20_chat_conversation")
    }

    // The chat list's New button opens the user selection: it lists the own followings (ann), and ann chosen (her
    // row), its chat word opens the conversation. This and the tests below run as profile 6: the chat stand-in keeps
    // its channels from test to test, and profile 5's list must stay as the first test made it.
    @Test
    fun newChatWithAChosenUser() {
        FirebaseAuth.getInstance().signInWithCustomToken("t")
        GlobalContext.get().get<AuthLocalRepo>().setCachingProfileId(6)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatChannelsActivity::class.java).also { IntentSetup.EXTRAS(it); IntentSetup.FLAGS(it) }
        val channels = Robolectric.buildActivity(ChatChannelsActivity::class.java, intent).setup().get()
        (channels.binding as app.binding.AbstractChatBinding).refreshButton.performClick()
        val selection = Robolectric.buildActivity(ChatSelectionActivity::class.java, shadowOf(channels).nextStartedActivity).setup().get()
        val screen = selection.binding as SearchBoxBaseBinding
        idleUntil { screen.suggestionList.childCount > 0 }
        Screenshot.of(selection, "job20_chat_selection")
        val rows = (0 until screen.suggestionList.childCount).map { DataBindingUtil.getBinding<ProfileEditBinding>(screen.suggestionList.getChildAt(it))!! }
        assertEquals(listOf("ann"), rows.map { it.bioText.text.toString() })
        rows[0].root.performClick()
        idleUntil { screen.tvChat.isSelected }
        screen.tvChat.performClick()
        var next: Intent? = null
        idleUntil { next = shadowOf(selection).nextStartedActivity; next != null }
        assertEquals(ChatDetailActivity::class.java.name, next?.component?.className)
        assertEquals(9, next!!.getIntExtra("profileId", 0))
        assertTrue(selection.isFinishing)
    }

    // A row of the user selection shows the followed user's picture, not the placeholder, once its binding has bound.
    @Test
    fun aSelectionRowShowsTheUsersPicture() {
        FakeBackend.routes["/resource/v1/follows/6/following"] = """[{"id":9,"nickname":"ann","name":"Ann","thumbnailUrl":"https://cdn.example/ann.jpg","isPublic":true,"isFollowing":true}]"""
        FirebaseAuth.getInstance().signInWithCustomToken("t")
        GlobalContext.get().get<AuthLocalRepo>().setCachingProfileId(6)
        val selection = Robolectric.buildActivity(ChatSelectionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChatSelectionActivity::class.java)).setup().get()
        val list = (selection.binding as SearchBoxBaseBinding).suggestionList
        idleUntil { list.childCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val avatar = DataBindingUtil.getBinding<ProfileEditBinding>(list.getChildAt(0))!!.avatarImage
        val request = avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        assertTrue(request, request.contains("model=https://cdn.example/ann.jpg"))
    }

    // Blocking in the chat: a partner whom the profile says is blocked gets the blocked view in place of the input. Its
    // Delete asks first (ChatDetailMenuHandler 11), whose OK hides the channel and closes the conversation; its Unblock
    // asks first (ChatDetailAction 2), whose Unblock unblocks the partner (DELETE blocks/9/unblock) and brings the input back.
    @Test
    fun aBlockedPartnersChatShowsTheBlockedView() {
        FakeBackend.routes["/auth/v1/profiles/9"] = """{"id":9,"nickname":"ann","name":"Ann","isPublic":true,"isBlock":true}"""
        FakeBackend.routes["DELETE /resource/v1/blocks/9/unblock"] = "true"
        val chat = openChatWithAnn(me = 7) // its own channel: the hidden one stays out of the other tests
        val screen = chat.binding as BaseChatBinding
        idleUntil { screen.blockedView.visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(screen.blockedView.visibility, screen.inputView.visibility))
        Screenshot.of(chat, "job27_chat_blocked")
        screen.blockedView.findViewById<View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { chat.isFinishing }
        assertTrue(chat.isFinishing)
        screen.blockedView.findViewById<View>(R.id.btn_unblock).performClick()
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, chat.getString(R.string.unblock))!!.performClick()
        idleUntil { screen.inputView.visibility == View.VISIBLE }
        assertTrue(FakeBackend.calls().toString(), "DELETE /resource/v1/blocks/9/unblock" in FakeBackend.calls())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(screen.blockedView.visibility, screen.inputView.visibility))
    }

    // The partner's name above the conversation opens the partner's profile (ChatDetailClickHandler 3).
    @Test
    fun thePartnersNameOpensTheProfile() {
        val chat = openChatWithAnn()
        val title = (chat.binding as ChatBinding2).tvTitle
        idleUntil { title.text.toString() == "ann" }
        title.performClick()
        val next = shadowOf(chat).nextStartedActivity
        assertEquals(listOf<Any?>(OtherProfileActivity::class.java.name, 9), listOf(next?.component?.className, next?.getIntExtra("PROFILE_ID", 0)))
    }

    // Blocking in the chat: a partner who has blocked the user (on the chat service) leaves the top bar's menu shown; its
    // Block asks first (ChatDetailClickHandler 1, ChatDetailMenuHandler 10), whose OK blocks the partner (BlockUser).
    @Test
    fun theMenusBlockBlocksThePartner() {
        FakeBackend.routes["POST /resource/v1/blocks/9/block"] = "true"
        var blocked = false
        SendbirdChat.connect("9", null) { _, _ -> }
        idleUntil { SendbirdChat.currentUser != null }
        SendbirdChat.blockUser("8") { _, _ -> blocked = true }
        idleUntil { blocked }
        SendbirdChat.disconnect(null)
        idleUntil { SendbirdChat.currentUser == null }
        val chat = openChatWithAnn(me = 8)
        val menu = (chat.binding as BaseChatBinding).menuButton
        idleUntil { menu.visibility == View.VISIBLE }
        menu.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { "POST /resource/v1/blocks/9/block" in FakeBackend.calls() }
        assertTrue(FakeBackend.calls().toString(), "POST /resource/v1/blocks/9/block" in FakeBackend.calls())
    }

    // A picture from the photo button (its choice's photo library) is sent and drawn as the newest row.
    @Test
    fun aPictureFromThePhotoButtonIsDrawn() {
        val chat = openChatWithAnn()
        (chat.binding as BaseChatBinding).inputView.findViewById<View>(R.id.btn_camera).performClick()
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        choice.listView.performItemClick(null, 0, 0)
        val picture = File(chat.filesDir, "dish.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val list = (chat.binding as BaseChatBinding).messageList
        val row = { list.findViewHolderForAdapterPosition(chat.messageAdapter.currentList.lastIndex)?.let { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it.itemView) as? MediaItemBindingBase } }
        idleUntil { row()?.coverView?.drawable != null }
        assertEquals(View.VISIBLE, row()!!.coverView.visibility)
        // Its preview names the sender: the user's own profile.
        row()!!.coverView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, (chat.supportFragmentManager.findFragmentByTag(PhotoFragment::class.java.simpleName) as PhotoFragment).requireArguments().getInt("profileId"))
    }

    private fun openChatWithAnn(me: Int = 6): ChatDetailActivity {
        FirebaseAuth.getInstance().signInWithCustomToken("t")
        GlobalContext.get().get<AuthLocalRepo>().setCachingProfileId(me)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity::class.java).putExtra("profileId", 9)
        return Robolectric.buildActivity(ChatDetailActivity::class.java, intent).setup().get().also { chat -> idleUntil { chat.viewModel.isChannelReady } }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000 // a loaded machine may take a while
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/auth/v1/profiles/9" to """{"id":9,"nickname":"ann","name":"Ann","isPublic":true}""",
            "/resource/v1/follows/6/following" to """[{"id":9,"nickname":"ann","name":"Ann","isPublic":true,"isFollowing":true}]""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
