package com.fenriro.sdk.core

class GLHardwareClassProvider : HardwareClassProvider {
    /**
     * It's created once to prevent GL thread creation on each [provideHardwareClass] call.
     */
    private val hardwareClass: HardwareClass

    init {
        // Runs once per provider instance, so the renderer detection thread starts only here, and
        // construction blocks until it returns.
        val renderer = RendererDetectThread().startAndGetRenderer()
        hardwareClass = HardwareCapabilitiesDetector.getHardwareClass(renderer)
    }

    override fun provideHardwareClass() = hardwareClass
}
