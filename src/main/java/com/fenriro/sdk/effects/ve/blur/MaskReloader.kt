/*
 * Lets holders ask an effect to upload its mask again.
 */
package com.fenriro.sdk.effects.ve.blur

interface MaskReloader {
    fun requestMaskReload()
}
