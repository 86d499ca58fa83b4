package com.fenriro.sdk.ve.domain

/**
 * EntryPoint indicates the initial entry point of the current user's workflow
 */
enum class EntryPoint {
    /**
     * Entry point at the camera.
     */
    CAMERA,

    /**
     * Entry point at the video trimmer.
     */
    TRIMMER,

    /**
     * Entry point at the gallery.
     */
    GALLERY,

    /**
     * Entry point for drafts opened.
     */
    DRAFTS,

    /**
     * Entry point at the editor.
     */
    EDITOR,

    /**
     * Pip mode indicator
     */
    PIP;

    companion object {
        @JvmStatic
        val DEFAULT = CAMERA

        @JvmStatic
        fun fromString(value: String?): EntryPoint {
            // Matches by enum name, case-sensitive; a null, empty or unknown value yields CAMERA
            // instead of throwing.
            for (entry in entries) {
                if (entry.toString() == value) return entry
            }
            return DEFAULT
        }
    }
}
