// Stand-in for the chat SDK's command router (com.sendbird.android.internal.network.commands; the SDK is
// served by no registry): passes received commands to the event dispatcher.
package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.main.SendbirdContext

internal interface CommandRouter {
    fun route(command: Command)
}

internal class CommandFactoryImpl(private val context: SendbirdContext, private val eventDispatcher: EventDispatcher) : CommandRouter {
    override fun route(command: Command) = eventDispatcher.dispatch(command)
}
