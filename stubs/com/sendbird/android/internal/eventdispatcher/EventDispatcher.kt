// Stand-in for the chat SDK's event dispatcher (com.sendbird.android.internal.eventdispatcher; the SDK is
// served by no registry): hands each command to the listeners that subscribed.
package com.sendbird.android.internal.eventdispatcher

import com.sendbird.android.internal.network.commands.Command
import java.util.concurrent.CopyOnWriteArrayList

internal interface EventListener {
    fun onEvent(command: Command, completionHandler: () -> Unit)
}

internal class EventDispatcher {
    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun subscribe(listener: EventListener) = listeners.addIfAbsent(listener)

    fun unsubscribe(listener: EventListener) = listeners.remove(listener)

    fun dispatch(command: Command) = listeners.forEach { it.onEvent(command) {} }
}
