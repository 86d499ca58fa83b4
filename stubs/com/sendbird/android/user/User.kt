// Stand-in for the chat SDK's users (com.sendbird.android.user; the SDK is served by no registry): a user,
// the sender of a message and a member of a group channel, read from and written to JSON.
package com.sendbird.android.user

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getBooleanOrNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull

open class User internal constructor(internal val context: SendbirdContext, json: JsonObject) {
    val userId: String = json.getStringOrNull("user_id") ?: json.getStringOrNull("guest_id") ?: ""

    var nickname: String = json.getStringOrNull("nickname") ?: ""
        internal set

    var plainProfileImageUrl: String = json.getStringOrNull("profile_url") ?: ""
        internal set

    /** Copies the changeable profile fields of [user]; returns whether anything changed. */
    internal fun updateProperties(user: User): Boolean {
        if (user.userId != userId) return false
        val changed = nickname != user.nickname || plainProfileImageUrl != user.plainProfileImageUrl
        nickname = user.nickname
        plainProfileImageUrl = user.plainProfileImageUrl
        return changed
    }

    internal open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("nickname", nickname)
        addProperty("profile_url", plainProfileImageUrl)
    }

    override fun equals(other: Any?): Boolean = other is User && other.userId == userId

    override fun hashCode(): Int = userId.hashCode()

    override fun toString(): String = "User(userId='$userId', nickname='$nickname')"

    internal companion object {
        fun of(context: SendbirdContext, userId: String, nickname: String = "", profileUrl: String = ""): User =
            User(context, JsonObject().apply {
                addProperty("user_id", userId)
                addProperty("nickname", nickname)
                addProperty("profile_url", profileUrl)
            })
    }
}

enum class Role(val value: String) {
    OPERATOR("operator"), NONE("none");

    companion object {
        fun from(value: String?): Role = values().firstOrNull { it.value.equals(value, true) } ?: NONE
    }
}

enum class MemberState(val value: String) {
    NONE("none"), JOINED("joined"), INVITED("invited");

    companion object {
        fun from(value: String?): MemberState = values().firstOrNull { it.value.equals(value, true) } ?: NONE
    }
}

enum class MutedState { UNMUTED, MUTED }

/** The sender of a message, with its role in the channel at the time of sending. */
class Sender internal constructor(context: SendbirdContext, json: JsonObject) : User(context, json) {
    var role: Role = Role.from(json.getStringOrNull("role"))
        internal set

    override fun toJson(): JsonObject = super.toJson().apply { addProperty("role", role.value) }

    internal companion object {
        /** The sender for [user]; without a connected user it is one with an empty id. */
        fun toSender(user: User?, role: Role): Sender {
            val base = user ?: of(com.sendbird.android.SendbirdChat.sendbirdChatMain.context, "")
            return Sender(base.context, base.toJson().apply { addProperty("role", role.value) })
        }
    }
}

/** A member of a group channel, as the current user sees it. */
class Member internal constructor(context: SendbirdContext, json: JsonObject) : User(context, json) {
    var memberState: MemberState = MemberState.from(json.getStringOrNull("state"))
        internal set

    var role: Role = Role.from(json.getStringOrNull("role"))
        internal set

    var isMuted: Boolean = json.getBooleanOrNull("is_muted") ?: false
        internal set

    /** Whether the current user has blocked this member. */
    val isBlockedByMe: Boolean
        get() = context.currentUser?.let { context.isBlocking(it.userId, userId) } ?: false

    /** Whether this member has blocked the current user. */
    val isBlockingMe: Boolean
        get() = context.currentUser?.let { context.isBlocking(userId, it.userId) } ?: false

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("state", memberState.value)
        addProperty("role", role.value)
        addProperty("is_muted", isMuted)
    }
}

/** A user under a restriction (mute or ban). */
class RestrictedUser internal constructor(context: SendbirdContext, json: JsonObject) : User(context, json)

class RestrictionInfo(val description: String?, val endAt: Long) {
    /** Milliseconds left until the restriction ends; 0 when it has ended or has no end. */
    val remainingDuration: Long get() = if (endAt <= 0) 0L else (endAt - System.currentTimeMillis()).coerceAtLeast(0L)
}
