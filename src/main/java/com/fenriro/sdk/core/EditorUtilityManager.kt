/*
 * Two-step initialize and release contract; EmptyUtilityManager implements both as no-ops.
 */
package com.fenriro.sdk.core

interface EditorUtilityManager {
    fun initialize()

    fun release()
}
