// Stand-in for the chat SDK's MessageType (com.sendbird.android.internal.message; the SDK is served by no
// registry): the kinds of message, by their JSON type value.
package com.sendbird.android.internal.message

internal enum class MessageType(val value: String) {
    USER_MESSAGE("MESG"), FILE_MESSAGE("FILE"), ADMIN_MESSAGE("ADMM");

    companion object {
        /** Matches a type value such as "MESG" or an enum name such as "USER_MESSAGE". */
        fun from(value: String?): MessageType? =
            values().firstOrNull { it.value.equals(value, true) || it.name.equals(value, true) }
    }
}
