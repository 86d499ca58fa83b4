/*
 * Callback that receives the name of an effect reported as activated.
 */
package com.fenriro.sdk.core

interface OnEffectActivatedListener {
    fun onEffectActivated(effectName: String)
}
