/*
 * Holds a channel's name, unread count and URL, each defaulting to empty or zero.
 */
package io.ixteto.core.data.model

data class Channel(
    val channelName: String = "",
    val channelUnreadCount: Int = 0,
    val channelUrl: String = "",
)
