/*
 * Supplies the session parameters file, named by SESSION_PARAMS_FILE; getting it may throw
 * SessionInitializationException or IOException.
 */
package com.fenriro.sdk.core.data

import java.io.File
import java.io.IOException

interface SessionParamsProvider {
    companion object {
        const val SESSION_PARAMS_FILE = "session.txt"
    }

    @Throws(SessionInitializationException::class, IOException::class)
    fun getSessionParamsFile(): File
}
