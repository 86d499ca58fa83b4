/*
 * Connection command marking an internal disconnect, optionally carrying the causing exception.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.exception.SendbirdException

internal data class InternalDisconnectedCommand(
    val cause: SendbirdException? = null,
) : ConnectionCommand()
