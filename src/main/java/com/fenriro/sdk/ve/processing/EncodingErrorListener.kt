/*
 * Receives any Throwable raised while encoding, through a single callback.
 */
package com.fenriro.sdk.ve.processing

interface EncodingErrorListener {
    fun onEncodingErrorOccurred(throwable: Throwable)
}
