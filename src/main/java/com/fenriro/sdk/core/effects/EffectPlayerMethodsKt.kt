/*
 * Call-string constants; JvmName fixes the Java facade class name.
 */
@file:JvmName("EffectPlayerMethodsKt")

package com.fenriro.sdk.core.effects

const val METHOD_HIDE_INTERACTIVE = "hideInteractive()"
const val METHOD_STOP_MUSIC = "stopMusic()"
