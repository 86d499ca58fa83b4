/*
 * Builds camera information for one camera id. The constructor reads that camera's characteristics
 * from the given source, which can throw CameraAccessError, and the members then work from that
 * one stored snapshot. The profile provider is built once, during construction, with a fresh
 * quirks object. Lens facing and hardware level are read from the stored characteristics each time
 * their methods run.
 */
package app.task

import android.hardware.camera2.CameraCharacteristics
import androidx.appcompat.widget.x_2
import compat.CameraAccessError
import compat.CameraManagerWrapper
import core.CameraLog
import core.CameraQuirks
import impl.CameraInfoInternal
import kotlin.jvm.internal.m_2
import quirk.CamcorderResolutionQuirk

class CameraInfoImpl @Throws(CameraAccessError::class) constructor(
    val cameraId: String,
    cameraSource: CameraManagerWrapper
) : CameraInfoInternal {
    val lock = Any()

    val characteristics = cameraSource.getCharacteristics(cameraId)
    val cameraConfig = m_2.Q(characteristics)

    /**
     * The run block's last expression, the provider holding its quirks, becomes this field's
     * value. The integer parsed from the id is not kept.
     */
    val profileProvider = run {
        try {
            cameraId.toInt()
        } catch (e: NumberFormatException) {
            // Cannot convert the string camera id into integer value. Just log it and
            // continue.
            CameraLog.debug("Camera2CamcorderProfileProvider")
        }

        x_2(m_2.Q(characteristics).get(CamcorderResolutionQuirk::class.java) as CamcorderResolutionQuirk?)
        run {
            val cameraQuirks = CameraQuirks(
                5, null
            )
            val androidCamcorderProfileProvider = CamcorderProfileProvider(
            )
            androidCamcorderProfileProvider.quirks = cameraQuirks
            androidCamcorderProfileProvider
        }
    }


    /**
     * Maps the characteristic to 0 for a front lens and 1 for a back lens, and any other facing
     * value to null.
     */
    fun getLensFacing(): Int? {
        when (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) {
            CameraCharacteristics.LENS_FACING_FRONT -> return 0
            CameraCharacteristics.LENS_FACING_BACK -> return 1
            else -> return null
        }
    }

    fun logHardwareLevel(
        listener: OtherProfileListener
    ) {
        synchronized(lock) {
        }

        val hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int
        CameraLog.debug("Camera2CameraInfo")
    }
}
