/*
 * Declares the channel cache contract on BaseDao: single and bulk writes, lookup and deletion by
 * channel URL, full fetch and count.
 */
package com.sendbird.android.internal.caching.db

import com.sendbird.android.channel.BaseChannel

internal interface BaseChannelDao : BaseDao {
    fun update(channel: BaseChannel): Long

    fun upsert(channel: BaseChannel): Long

    fun fetchAll(): List<BaseChannel>

    fun get(channelUrl: String): BaseChannel?

    fun upsertAll(channels: Collection<BaseChannel>): Boolean

    fun delete(channelUrl: String): Int

    fun deleteAll(channelUrls: List<String>): Int

    fun count(): Int
}
