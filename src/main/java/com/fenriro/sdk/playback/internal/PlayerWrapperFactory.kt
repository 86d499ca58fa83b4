/*
 * Supplies the PlayerWrapper that each prepare call gives to a new player thread.
 */
package com.fenriro.sdk.playback.internal

internal fun interface PlayerWrapperFactory {
    fun providePlayerWrapper(): PlayerWrapper
}
