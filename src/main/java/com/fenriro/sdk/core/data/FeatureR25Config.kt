package com.fenriro.sdk.core.data

/**
 * A compile-time constant, so changing it needs a rebuild and dead branches may be removed.
 */
object FeatureR25Config {
    /**
     * Is feature enabled
     * true - feature will be enabled, false - feature will be disabled
     */
    const val isFeatureEnabled = false
}
