package com.fenriro.sdk.export.data

/**
 * Clears data left behind by export sessions.
 */
interface ExportSessionHelper {

    /**
     * Removes all data associated with export sessions
     */
    fun cleanSessionData()
}
