/*
 * API-side authenticating command with a user id and optional token.
 */
package com.sendbird.android.internal.network.commands.internal

internal class AuthenticatingByApiCommand(
    override val userId: String,
    override val authToken: String?,
) : AuthenticatingCommand
