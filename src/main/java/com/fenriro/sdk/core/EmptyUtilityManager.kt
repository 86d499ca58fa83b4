package com.fenriro.sdk.core

/**
 * A stub class for [EditorUtilityManager] that does not provide actual functional.
 */
class EmptyUtilityManager : EditorUtilityManager {
    /**
     * Both methods do nothing, so calling them in any order is harmless.
     */
    override fun initialize() {
    }

    override fun release() {
    }
}
