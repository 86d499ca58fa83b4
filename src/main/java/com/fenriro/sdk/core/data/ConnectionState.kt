/*
 * Three connection states; only CONNECTED counts as connected for isConnected.
 */
package com.fenriro.sdk.core.data

enum class ConnectionState {
    UNDEFINED, CONNECTED, DISCONNECTED
}
