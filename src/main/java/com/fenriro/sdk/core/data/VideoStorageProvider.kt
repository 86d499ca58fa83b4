/*
 * Lays out a fixed directory tree under a root directory: a "session" folder created at
 * construction, with movies, camera and slideshow folders inside it, and an audio folder beside it
 * under the root. Each path is worked out once by turning a File into a Uri through UriHelper,
 * appending one path segment and converting back to a File. Each getter then creates its folder if
 * it is missing, so callers get a directory that exists when they first ask for it.
 */
package com.fenriro.sdk.core.data

import androidx.core.net.toFile
import java.io.File

internal class VideoStorageProvider(
    uriHelper: UriHelper,
    override val rootStorageDir: File
) : MediaSessionStorageProvider {

    companion object {
        private const val PATH_MOVIES = "movies"
        private const val PATH_AUDIO = "audio"
        private const val PATH_CAMERA = "camera"
        private const val PATH_SLIDESHOW = "slideshow"
    }

    override val sessionDirName: String = "session"

    /**
     * Created during construction, so sessionDir, which returns this folder, exists as soon as the
     * provider is built.
     */
    private val rootSessionDir =
        uriHelper.toUri(rootStorageDir).buildUpon().appendPath(sessionDirName).build().toFile()
            .apply {
                if (!exists()) {
                    mkdirs()
                }
            }

    private val lastRecordedSessionDir =
        uriHelper.toUri(rootSessionDir).buildUpon().appendPath(PATH_MOVIES).build().toFile()

    /**
     * Built from rootStorageDir rather than rootSessionDir, so audio sits next to the session
     * folder instead of inside it.
     */
    private val audioSessionDir =
        uriHelper.toUri(rootStorageDir).buildUpon().appendPath(PATH_AUDIO).build().toFile()

    private val cameraSessionDir =
        uriHelper.toUri(rootSessionDir).buildUpon().appendPath(PATH_CAMERA).build().toFile()

    private val slideshowSessionDir =
        uriHelper.toUri(rootSessionDir).buildUpon().appendPath(PATH_SLIDESHOW).build().toFile()

    override val sessionDir: File = rootSessionDir

    override val audioDir: File
        get() {
            return audioSessionDir.apply {
                if (!exists()) {
                    mkdirs()
                }
            }
        }

    override val cameraDir: File
        get() {
            return cameraSessionDir.apply {
                if (!exists()) {
                    mkdirs()
                }
            }
        }

    override val moviesDir: File
        get() {
            return lastRecordedSessionDir.apply {
                if (!exists()) {
                    mkdirs()
                }
            }
        }

    override val slideshowDir: File
        get() = slideshowSessionDir.apply {
            if (!exists()) {
                mkdirs()
            }
        }
}
