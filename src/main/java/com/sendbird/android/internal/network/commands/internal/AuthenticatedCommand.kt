/*
 * Sealed contract for authenticated commands: a nullable session key plus a service list.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.constant.Service

internal sealed interface AuthenticatedCommand : AuthenticationCommand {
    val sessionKey: String?
    val services: List<Service>
}
