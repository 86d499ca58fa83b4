/*
 * API-side authenticated command with an optional session key and services, compared by value.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.constant.Service

internal data class AuthenticatedByApiCommand(
    override val sessionKey: String?,
    override val services: List<Service>,
) : AuthenticatedCommand
