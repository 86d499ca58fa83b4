/*
 * Supplies the session.txt file inside the movies directory, creating the directory and the file
 * when they are missing.
 */
package com.fenriro.sdk.ve.data

import com.fenriro.sdk.core.data.SessionInitializationException
import com.fenriro.sdk.core.data.SessionParamsProvider
import com.fenriro.sdk.core.data.StorageProviderFactory

import java.io.File
import java.io.IOException

class VeSdkSessionsParamsProvider(
    private val storageProviderFactory: StorageProviderFactory
) : SessionParamsProvider {

    private val moviesStorage: File
        get() = storageProviderFactory.getStorageProvider().moviesDir

    @Throws(SessionInitializationException::class, IOException::class)
    override fun getSessionParamsFile(): File {
        if (!moviesStorage.exists()) {
            // If the movies folder is absent but root already holds a session.txt file,
            // initialization fails instead of creating folders; with no such file the folders are
            // made.
            if (storageProviderFactory.getStorageProvider().rootStorageDir.listFiles()
                    ?.any { !it.isDirectory && it.name == "session.txt" } == true
            ) {
                throw SessionInitializationException("Cannot initialize session. Folder is not created.")
            }
            moviesStorage.mkdirs()
        }
        val sessionFile = File(moviesStorage, "session.txt")
        // createNewFile may throw IOException, declared above.
        if (!sessionFile.exists()) {
            sessionFile.createNewFile()
        }
        return sessionFile
    }
}
