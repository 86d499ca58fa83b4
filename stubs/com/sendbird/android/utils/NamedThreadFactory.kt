// Stand-in for the chat SDK's NamedThreadFactory (com.sendbird.android.utils; the SDK is served by no
// registry): daemon threads named after a prefix.
package com.sendbird.android.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread = Thread(r, "$prefix-${count.incrementAndGet()}").apply { isDaemon = true }
}
