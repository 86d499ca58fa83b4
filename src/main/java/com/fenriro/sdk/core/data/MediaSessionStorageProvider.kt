/*
 * Exposes the root, session, camera, audio, movies and slideshow directories, plus the session
 * directory name.
 */
package com.fenriro.sdk.core.data

import java.io.File

interface MediaSessionStorageProvider {
    val audioDir: File
    val moviesDir: File
    val cameraDir: File
    val rootStorageDir: File
    val sessionDir: File
    val sessionDirName: String
    val slideshowDir: File
}
