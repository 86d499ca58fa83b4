package com.fenriro.sdk.core.data

import kotlinx.coroutines.flow.StateFlow

interface ConnectionManager {

    /**
     * Starts as UNDEFINED until a first check is made, which is neither connected nor
     * disconnected.
     */
    val hasConnection: StateFlow<ConnectionState>

    /**
     * Manages network state to signal that connection state have changes
     */
    fun startListenConnectionChanges()

    /**
     * Manages network state to stop signaling about state changes
     */
    fun stopListenConnectionChanges()
}
