// Stand-in for the chat SDK's local cache contracts (com.sendbird.android.internal.caching and related
// packages; the SDK is served by no registry). The cache is off in this app; these are what PlainDB and the
// SQLCipher classes of the SDK implement.
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.handler.DBInitHandler

/** How long a pending message stays eligible for automatic resending. */
internal const val TIME_TO_KEEP_AUTO_RESEND = 3L * 24 * 60 * 60 * 1000

internal interface DB {
    val channelDao: BaseChannelDao?
    val messageDao: MessageDao?
    val isOpened: Boolean
    fun open(context: Context, handler: DBInitHandler): DB
    fun close()
    fun clearAll()
}
