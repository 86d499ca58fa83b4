package com.fenriro.sdk.core.data

import java.io.File

interface LastSessionProvider {

    /**
     * File where sessions are stored for recovery.
     */
    val sessionFile: File

    /**
     * Recovers last editor session saved in a [File].
     *
     * @return [Session] instance from the last manual video editing process
     * or null if no such session was found
     */
    fun getLastEditorSession(): Session?

    /**
     * Recovers last video trimmer session saved in a [File].
     *
     * @return [Session] instance from the last video trimmer session
     * or null if no such session was found
     */
    fun getLastTrimmerSession(): Session?

    fun clearTrimmerSession()

}
