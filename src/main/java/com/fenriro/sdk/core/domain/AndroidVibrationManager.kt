/*
 * Vibrates the device once for a given number of milliseconds, and does nothing on devices without
 * a vibrator.
 */
package com.fenriro.sdk.core.domain

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

internal class AndroidVibrationManager(context: Context) :
    VibrationManager {
    private val vibrator: Vibrator =
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    override fun vibrate(millis: Long) {
        if (!vibrator.hasVibrator()) return

        // From Android 10 a one-shot VibrationEffect at default amplitude is used; older versions
        // use the duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val vibrationEffect = VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(vibrationEffect)
        } else {
            vibrator.vibrate(millis)
        }
    }
}
