// Stand-in for the chat SDK's GroupChannel (com.sendbird.android.channel; the SDK is served by no registry).
// A group channel kept in memory with its members and, for each member, the unread count, push option and
// hidden state; the current user's view is read through SendbirdContext.currentUser. Changes go through
// ChannelManager, which keeps the store and tells the handlers.
package com.sendbird.android.channel

import android.content.ContentValues
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.MutedInfoResult
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.utils.asJsonObjectOrNull
import com.sendbird.android.internal.utils.getBooleanOrNull
import com.sendbird.android.internal.utils.getJsonArrayOrNull
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.Role
import com.sendbird.android.user.User
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's GroupChannel also offers calls such as join, leave and invite, which this stub lacks,
 * so members change here only through the channel JSON and the internal addMember and removeMember
 * below.
 */
class GroupChannel internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) :
    BaseChannel(context, channelManager, json) {

    enum class PushTriggerOption(val value: String) {
        DEFAULT("default"), ALL("all"), MENTION_ONLY("mention_only"), OFF("off");

        companion object {
            fun from(value: String?): PushTriggerOption = values().firstOrNull { it.value == value } ?: DEFAULT
        }
    }

    enum class HiddenState(val value: String) {
        UNHIDDEN("unhidden"), HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"), HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide");

        companion object {
            fun from(value: String?): HiddenState = values().firstOrNull { it.value == value } ?: UNHIDDEN
        }
    }

    override val channelType: ChannelType get() = ChannelType.GROUP

    private val memberMap = LinkedHashMap<String, Member>()
    private val unreadCounts = ConcurrentHashMap<String, Int>()
    private val pushOptions = ConcurrentHashMap<String, PushTriggerOption>()
    private val hiddenStates = ConcurrentHashMap<String, HiddenState>()
    private val lastReadAt = ConcurrentHashMap<String, Long>()
    private val typingUserIds = ConcurrentHashMap.newKeySet<String>()

    var isSuper: Boolean = json.getBooleanOrNull("is_super") ?: false
        internal set
    var isPublic: Boolean = json.getBooleanOrNull("is_public") ?: false
        internal set
    var isDistinct: Boolean = json.getBooleanOrNull("is_distinct") ?: false
        internal set

    var lastMessage: BaseMessage? = null
        internal set

    /** The time of the newest message known here. */
    var latestMessageTimestamp: Long = json.getLongOrNull("last_message_ts") ?: 0L
        internal set

    /** Messages older than this are not shown to members. */
    var messageOffsetTimestamp: Long = json.getLongOrNull("message_offset_timestamp") ?: 0L
        internal set

    internal var messageChunk: MessageChunk? = null
        private set

    init {
        json.getJsonArrayOrNull("members")?.mapNotNull { it.asJsonObjectOrNull() }?.forEach {
            val member = Member(context, it)
            memberMap[member.userId] = member
        }
        json.getJsonObjectOrNull("unread")?.entrySet()?.forEach { (k, v) -> unreadCounts[k] = v.asInt }
        json.getJsonObjectOrNull("push_trigger_option")?.entrySet()?.forEach { (k, v) -> pushOptions[k] = PushTriggerOption.from(v.asString) }
        json.getJsonObjectOrNull("hidden_state")?.entrySet()?.forEach { (k, v) -> hiddenStates[k] = HiddenState.from(v.asString) }
        json.getJsonObjectOrNull("last_read")?.entrySet()?.forEach { (k, v) -> lastReadAt[k] = v.asLong }
        json.getJsonObjectOrNull("last_message")?.let {
            lastMessage = MessageFactory.createMessage(context, channelManager, it, url, ChannelType.GROUP)
        }
        val oldest = json.getLongOrNull("synced_range_oldest")
        val latest = json.getLongOrNull("synced_range_latest")
        if (oldest != null && latest != null) messageChunk = MessageChunk(oldest, latest, json.getBooleanOrNull("synced_range_prev_done") ?: false)
    }

    private val myUserId: String? get() = context.currentUser?.userId

    val members: List<Member> get() = synchronized(memberMap) { memberMap.values.toList() }

    val memberCount: Int get() = synchronized(memberMap) { memberMap.size }

    fun getMember(userId: String?): Member? = userId?.let { synchronized(memberMap) { memberMap[it] } }

    val myMemberState: MemberState get() = getMember(myUserId)?.memberState ?: MemberState.NONE

    val myMutedState: MutedState get() = if (getMember(myUserId)?.isMuted == true) MutedState.MUTED else MutedState.UNMUTED

    override val currentUserRole: Role get() = getMember(myUserId)?.role ?: Role.NONE

    val unreadMessageCount: Int get() = myUserId?.let { unreadCounts[it] } ?: 0

    val myPushTriggerOption: PushTriggerOption get() = myUserId?.let { pushOptions[it] } ?: PushTriggerOption.DEFAULT

    /** Whether another member is typing in this channel. */
    val isTyping: Boolean get() = typingUserIds.any { it != myUserId }

    internal fun hiddenStateOf(userId: String): HiddenState = hiddenStates[userId] ?: HiddenState.UNHIDDEN

    internal fun addMember(user: User, state: MemberState, role: Role) {
        val json = user.toJson().apply {
            addProperty("state", state.value)
            addProperty("role", role.value)
        }
        synchronized(memberMap) { memberMap[user.userId] = Member(context, json) }
    }

    internal fun removeMember(userId: String) {
        synchronized(memberMap) { memberMap.remove(userId) }
        unreadCounts.remove(userId)
        pushOptions.remove(userId)
        hiddenStates.remove(userId)
        lastReadAt.remove(userId)
        typingUserIds.remove(userId)
    }

    /** Copies the profiles of [users] onto the members with the same ids. */
    internal fun updateMembers(users: List<User>) {
        users.forEach { user -> getMember(user.userId)?.updateProperties(user) }
    }

    internal fun updateMutedState(user: User, muted: Boolean) {
        getMember(user.userId)?.isMuted = muted
    }

    /** The current user's mute state here, read from the member list. */
    @Throws(SendbirdException::class)
    internal fun getMyMutedInfoBlocking(): MutedInfoResult {
        val me = getMember(myUserId) ?: throw SendbirdException("The current user is not a member of $url.")
        return MutedInfoResult(JsonObject().apply { addProperty("is_muted", me.isMuted) })
    }

    internal fun setUnreadCount(userId: String, count: Int) { unreadCounts[userId] = count }

    internal fun unreadCountOf(userId: String): Int = unreadCounts[userId] ?: 0

    internal fun setLastReadAt(userId: String, ts: Long) { lastReadAt[userId] = ts }

    internal fun setPushTriggerOption(userId: String, option: PushTriggerOption) { pushOptions[userId] = option }

    internal fun setHiddenState(userId: String, state: HiddenState) { hiddenStates[userId] = state }

    internal fun setTyping(userId: String, typing: Boolean): Boolean =
        if (typing) typingUserIds.add(userId) else typingUserIds.remove(userId)

    /** Makes [message] the last message if it is newer than the current one; returns whether it did. */
    internal fun setLastMessageByCreatedAt(message: BaseMessage): Boolean {
        val current = lastMessage
        if (current != null && current.createdAt > message.createdAt) return false
        lastMessage = message
        latestMessageTimestamp = maxOf(latestMessageTimestamp, message.createdAt)
        return true
    }

    /** Merges [chunk] into the stored chunk; returns whether the stored chunk changed. */
    internal fun updateMessageChunk(chunk: MessageChunk): Boolean {
        val current = messageChunk
        if (current == null) {
            messageChunk = chunk
            return true
        }
        return current.merge(chunk)
    }

    internal fun resetMessageChunk(chunk: MessageChunk?) {
        messageChunk = chunk
    }

    internal fun applySyncedRange(start: Long, end: Long, hasPrevious: Boolean) {
        messageChunk = MessageChunk(start, end, hasPrevious)
    }

    /** Writes the columns of the channel cache table that describe this channel. */
    internal fun toContentValues(values: ContentValues) {
        values.put("channel_url", url)
        values.put("created_at", createdAt)
        values.put("has_last_message", if (lastMessage != null) 1 else 0)
        values.put("is_super", if (isSuper) 1 else 0)
        values.put("is_public", if (isPublic) 1 else 0)
        values.put("custom_type", customType)
        values.put("member_count", memberCount)
        values.put("member_state", myMemberState.value)
        values.put("channel_name", name)
        values.put("last_message_ts", lastMessage?.createdAt ?: latestMessageTimestamp)
        messageChunk?.let {
            values.put("synced_range_oldest", it.oldestTs)
            values.put("synced_range_latest", it.latestTs)
            values.put("synced_range_prev_done", if (it.prevSynced) 1 else 0)
        }
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("last_message_ts", latestMessageTimestamp)
        addProperty("is_super", isSuper)
        addProperty("is_public", isPublic)
        addProperty("is_distinct", isDistinct)
        addProperty("member_count", memberCount)
        addProperty("message_offset_timestamp", messageOffsetTimestamp)
        add("members", JsonArray().also { arr -> members.forEach { arr.add(it.toJson()) } })
        add("unread", JsonObject().also { o -> unreadCounts.forEach { (k, v) -> o.addProperty(k, v) } })
        add("push_trigger_option", JsonObject().also { o -> pushOptions.forEach { (k, v) -> o.addProperty(k, v.value) } })
        add("hidden_state", JsonObject().also { o -> hiddenStates.forEach { (k, v) -> o.addProperty(k, v.value) } })
        add("last_read", JsonObject().also { o -> lastReadAt.forEach { (k, v) -> o.addProperty(k, v) } })
        lastMessage?.let { add("last_message", it.toJson()) }
        messageChunk?.let {
            addProperty("synced_range_oldest", it.oldestTs)
            addProperty("synced_range_latest", it.latestTs)
            addProperty("synced_range_prev_done", it.prevSynced)
        }
    }

    fun markAsRead(handler: CompletionHandler?) = channelManager.markAsRead(this, handler)

    fun startTyping() = channelManager.setTyping(this, true)

    fun endTyping() = channelManager.setTyping(this, false)

    fun hide(hidePreviousMessages: Boolean, allowAutoUnhide: Boolean, handler: CompletionHandler?) =
        channelManager.hideChannel(this, hidePreviousMessages, allowAutoUnhide, handler)

    fun delete(handler: CompletionHandler?) = channelManager.deleteGroupChannel(this, handler)

    fun setMyPushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) =
        channelManager.setPushTriggerOption(this, option, handler)

    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage =
        channelManager.messageManager.sendUserMessage(this, params, handler)

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage? =
        channelManager.messageManager.sendFileMessage(this, params, handler)

    fun resendMessage(message: UserMessage, handler: UserMessageHandler?): UserMessage? =
        channelManager.messageManager.resendUserMessage(this, message, handler)

    fun resendFileMessage(message: FileMessage, file: File?, handler: FileMessageHandler?): FileMessage? =
        channelManager.messageManager.resendFileMessage(this, message, file, handler)

    fun deleteMessage(message: BaseMessage, handler: CompletionHandler?) =
        channelManager.messageManager.deleteMessage(this, message, handler)

    companion object {
        @JvmStatic
        fun createChannel(params: GroupChannelCreateParams, handler: GroupChannelCallbackHandler?) =
            SendbirdChat.sendbirdChatMain.channelManager.createGroupChannel(params, handler)

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams = GroupChannelListQueryParams()): GroupChannelListQuery =
            SendbirdChat.sendbirdChatMain.let { GroupChannelListQuery(it.context, it.channelManager, params.copy()) }
    }
}
