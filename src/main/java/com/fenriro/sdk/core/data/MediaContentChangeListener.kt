package com.fenriro.sdk.core.data

/**
 * Implementers drop any cached gallery data so the next load reflects the change.
 */
interface MediaContentChangeListener {
    /**
     * Called when one or more items changed in the gallery
     */
    fun onMediaContentChanged()
}
