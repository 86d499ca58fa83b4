package launch

import android.opengl.GLES20
import com.fenriro.sdk.core.DeviceAbi
import com.fenriro.sdk.core.HardwareCapabilitiesDetector
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device under the start: Robolectric has no GPU and no native libraries. The GL renderer's
 * name is empty (no GPU is known), and the video SDK's native ABI query answers the host's ABI.
 */
@Implements(GLES20::class)
class SandboxGles {
    companion object {
        @JvmStatic @Implementation fun glGetString(name: Int): String = ""
    }
}

@Implements(HardwareCapabilitiesDetector::class)
class SandboxAbi {
    companion object {
        @JvmStatic @Implementation fun getAbi(): DeviceAbi =
            if (System.getProperty("os.arch").let { it == "aarch64" || it.startsWith("arm") }) DeviceAbi.ARM_V8 else DeviceAbi.X86_64
    }
}
