// Stand-in for the chat SDK's app lifecycle commands (com.sendbird.android.internal.command; the SDK is served
// by no registry): sent to collections when the app comes back, the network returns or a refresh is asked for.
package com.sendbird.android.internal.command

import com.sendbird.android.internal.network.commands.Command

internal class EnterForegroundCommand(val isUsingWebSocket: Boolean) : Command

internal class NetworkConnectedCommand(val isUsingWebSocket: Boolean) : Command

internal class RefreshNotificationCollectionCommand(val isUsingWebSocket: Boolean) : Command
