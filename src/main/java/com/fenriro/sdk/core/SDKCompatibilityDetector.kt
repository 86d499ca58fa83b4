package com.fenriro.sdk.core

interface SDKCompatibilityDetector {

    /**
     * Before using video editor in your app check that it's compatible with the device.
     *
     * @return true if editor can be reliably used in the device; false - otherwise.
     */
    fun supportsEditor(): Boolean
}
