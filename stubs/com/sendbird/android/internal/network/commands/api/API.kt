// Stand-in for the chat SDK's endpoint table (com.sendbird.android.internal.network.commands.api; the SDK is
// served by no registry): path templates, filled in with String.format.
package com.sendbird.android.internal.network.commands.api

/**
 * The SDK's endpoint table has many more entries; this stub lists only these, so no other path can
 * be built from it.
 */
internal enum class API(private val path: String) {
    USERS_USERID_LOGIN("users/%s/login"),
    USERS_USERID_MYGROUPCHANNELS("users/%s/my_group_channels"),
    USERS_USERID_MYGROUPCHANNELS_CHANGELOGS("users/%s/my_group_channels/changelogs"),
    USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS("users/%s/my_group_channels/members/changelogs"),
    USERS_USERID_PUSH_UPDATE("users/%s/push/%s/%s"),
    GROUPCHANNELS_CHANNELURL("group_channels/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES("group_channels/%s/messages"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("group_channels/%s/messages/changelogs"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD("group_channels/%s/messages/mark_as_read"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN("group_channels/%s/messages/%s/pin"),
    GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES("group_channels/%s/pinned_messages"),
    GROUPCHANNELS_CHANNELURL_POLLS_CHANGELOGS("group_channels/%s/polls/changelogs"),
    OPENCHANNELS_CHANNELURL("open_channels/%s"),
    OPENCHANNELS_CHANNELURL_MESSAGES("open_channels/%s/messages"),
    OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS("open_channels/%s/messages/changelogs"),
    OPENCHANNELS_CHANNELURL_PINNED_MESSAGES("open_channels/%s/pinned_messages"),
    OPENCHANNELS_CHANNELURL_POLLS_CHANGELOGS("open_channels/%s/polls/changelogs"),
    PUSH_DELIVERY("push/delivery"),
    NOTIFICATIONS_SETTINGS("notifications/settings"),
    NOTIFICATIONS_TEMPLATES("notifications/templates"),
    NOTIFICATIONS_TEMPLATES_TEMPLATEID("notifications/templates/%s"),
    SDK_UIKIT_CONFIGURATION("sdk/uikit_configuration");

    fun publicUrl(): String = "/v3/$path"

    fun url(isInternal: Boolean): String = if (isInternal) "/v3/sdk/$path" else publicUrl()
}
