// Stand-in for the chat SDK's DbSet (com.sendbird.android.internal.constant; the SDK is served by no
// registry): the columns the cache reads rows back from.
package com.sendbird.android.internal.constant

internal object DbSet {
    val CHANNEL_COLUMNS_SERIALIZE = arrayOf("channel_url", "serialized_data", "synced_range_oldest", "synced_range_latest", "synced_range_prev_done")
    val MESSAGE_COLUMNS_SERIALIZE = arrayOf("channel_url", "message_id", "request_id", "serialized_data", "sending_status")
}
