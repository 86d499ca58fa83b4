/*
 * Reduces a connection state to a simple connected-or-not check.
 */
@file:JvmName("ConnectionManagerKt")

package com.fenriro.sdk.core.data

fun ConnectionState.isConnected(): Boolean = this == ConnectionState.CONNECTED
