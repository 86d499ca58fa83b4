/*
 * Sealed contract for authenticating commands: a required user id and a nullable token.
 */
package com.sendbird.android.internal.network.commands.internal

internal sealed interface AuthenticatingCommand : AuthenticationCommand {
    val userId: String
    val authToken: String?
}
