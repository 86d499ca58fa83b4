/*
 * Sealed base of message sync parameters, holding the channel and what triggered the sync.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel

internal sealed class MessageSyncParams(val channel: BaseChannel, val trigger: MessageSyncTrigger)
