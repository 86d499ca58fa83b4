// Stand-in for the chat SDK's PollManager (com.sendbird.android.internal.poll; the SDK is served by no
// registry): creates polls and looks them up, kept in memory.
package com.sendbird.android.internal.poll

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.params.PollCreateParams
import com.sendbird.android.params.PollRetrievalParams
import com.sendbird.android.poll.Poll
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal class PollManager(private val context: SendbirdContext, private val channelManager: ChannelManager) {
    private val polls = ConcurrentHashMap<Long, Poll>()
    private val nextId = AtomicLong(0L)

    fun createPoll(params: PollCreateParams, handler: (Poll?, SendbirdException?) -> Unit) {
        channelManager.runAsync({
            val me = context.currentUser ?: throw SendbirdException("Connection must be made before creating a poll.")
            val id = nextId.incrementAndGet()
            val now = System.currentTimeMillis()
            val json = JsonObject().apply {
                addProperty("id", id)
                addProperty("message_id", 0L)
                addProperty("title", params.title)
                addProperty("status", "open")
                addProperty("created_by", me.userId)
                addProperty("created_at", now)
                addProperty("updated_at", now)
                add("options", JsonArray().also { arr ->
                    params.optionTexts.forEachIndexed { i, text ->
                        arr.add(JsonObject().apply {
                            addProperty("id", id * 1000 + i + 1)
                            addProperty("poll_id", id)
                            addProperty("text", text)
                            addProperty("created_by", me.userId)
                            addProperty("updated_at", now)
                        })
                    }
                })
            }
            Poll.newInstance(context, json).also { polls[id] = it }
        }, handler)
    }

    fun getPoll(params: PollRetrievalParams, handler: (Poll?, SendbirdException?) -> Unit) {
        channelManager.runAsync({ polls[params.pollId] ?: throw SendbirdException("Poll ${params.pollId} not found.") }, handler)
    }
}
