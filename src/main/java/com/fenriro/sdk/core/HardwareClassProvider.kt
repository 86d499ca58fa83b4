/*
 * Supplies the device tier read by the resolution provider and compatibility detector.
 */
package com.fenriro.sdk.core

interface HardwareClassProvider {

    fun provideHardwareClass(): HardwareClass
}
