// Stand-in for the chat SDK's connection commands (com.sendbird.android.internal.network.commands.internal;
// the SDK is served by no registry).
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.network.commands.Command

/** A step of logging in. */
internal sealed interface AuthenticationCommand : Command

/** A change of the socket connection. */
internal abstract class ConnectionCommand : Command
