/*
 * Bundles a list of group channels with a token string and a hasNext flag.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.GroupChannel

internal data class ChannelSyncResult(val list: List<GroupChannel>, val token: String, val hasNext: Boolean)
