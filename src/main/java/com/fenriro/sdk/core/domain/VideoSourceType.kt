package com.fenriro.sdk.core.domain

/**
 * Enumeration for video source types used to distinguish between different video input modes.
 */
enum class VideoSourceType {
    /** Live camera input or camera-captured video */
    CAMERA,
    /** Gallery video selected from device storage */
    GALLERY,
    /** Slideshow videos */
    SLIDESHOW,
    /** Camera slideshow videos */
    CAMERA_SLIDESHOW,
    /** Picture-in-picture videos */
    PIP;

    companion object {
        /**
         * Returns the [VideoSourceType] associated with the given name, or null if no match is found.
         */
        fun fromName(name: String): VideoSourceType? =
            values().firstOrNull { it.name == name }
    }
}
