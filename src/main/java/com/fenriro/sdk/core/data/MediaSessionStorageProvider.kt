package com.fenriro.sdk.core.data

import java.io.File

/**
 * Directories and the folder name that make up a media session's storage.
 */
interface MediaSessionStorageProvider {
    fun getAudioDir(): File
    fun getMoviesDir(): File
    fun getCameraDir(): File
    fun getRootStorageDir(): File
    fun getSessionDir(): File
    fun getSessionDirName(): String
    fun getSlideshowDir(): File
}
