/*
 * Declares a single operation: vibrate for the given duration value.
 */
package com.fenriro.sdk.core.domain

interface VibrationManager {
    fun vibrate(duration: Long)
}
