// Stand-in for the chat SDK's channel kinds and message type filter (com.sendbird.android.channel; the SDK is
// served by no registry).
package com.sendbird.android.channel

enum class ChannelType(val value: String) {
    OPEN("open"), GROUP("group"), FEED("feed");

    companion object {
        @JvmStatic
        fun from(value: String?): ChannelType = values().firstOrNull { it.value.equals(value, true) } ?: GROUP
    }
}

enum class MessageTypeFilter(val value: String) {
    ALL(""), USER("MESG"), FILE("FILE"), ADMIN("ADMM")
}
