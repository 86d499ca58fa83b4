package com.fenriro.sdk.core

import android.util.Size

/**
 * Provides [EditorEffectPlayer] instances for applying AR-Effects.
 *
 * Whether a player can be created is checked in [canApplyEffects] method.
 */
interface AREffectPlayerProvider {
    /**
     * Checks that app ready to create [EditorEffectPlayer]
     */
    fun canApplyEffects(): Boolean

    /**
     * Function that should return implementation of [EditorEffectPlayer]
     * that will be used for AR-Effects in camera
     */
    fun provideCameraEffectPlayer(): EditorEffectPlayer

    /**
     * Creates a new instance of [EditorEffectPlayer] which is able to
     * apply AR effects to video.
     *
     * @param size size of the video output
     */
    fun provideVideoEffectPlayer(size: Size): EditorEffectPlayer

    /**
     * Allows to clean player instance that'd be
     * created in [provideCameraEffectPlayer].
     */
    fun clearCameraEffectPlayer()
}
