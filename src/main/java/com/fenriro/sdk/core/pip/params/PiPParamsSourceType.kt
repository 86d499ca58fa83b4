package com.fenriro.sdk.core.pip.params

/**
 * PiP source frame type
 * Custom implementation for source file that should be drawn on background or native application source of frame(Camera) is also supported.
 */
enum class PiPParamsSourceType {
    /**
     * CAMERA is the application's own frame source. EXTRA is for custom source files.
     */
    CAMERA,
    EXTRA
}
