package com.fenriro.sdk.effectplayer.adapter

import android.content.res.AssetManager
import com.fenriro.sdk.core.ext.copyFile
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Keeps a copy of the bundled resource archive unpacked under the storage directory, refreshing it
 * only when the bundled checksum file changes.
 */
class EffectPlayerResourceManager(private val assetManager: AssetManager, storageDir: File) {

    companion object {
        const val TAG = "EffectPlayerResourceManager"

        /**
         * Directory to copy internal resources
         */
        const val RESOURCES_PATH = "bnb-resources"

        /**
         * Path to ML models data
         */
        private const val FILE_UTILS_PATH = "android_nn"

        /**
         * Name of ZIP archive with resources required by the effect player
         */
        private const val RESOURCES_ZIP_NAME = "$RESOURCES_PATH.zip"

        /**
         * Name of file with checksum of ZIP archive with resources
         */
        private const val CHECKSUM_FILE = "zip_checksum"
    }

    /**
     * Path to the "android_nn" directory
     */
    val nnDirPath: String

    /**
     * Directory with unpacked effect resources
     */
    val effectResourcesDir: File

    /**
     * The directory is created eagerly so the paths below are valid before init() has unpacked
     * anything.
     */
    init {
        val resourcesPath = "${storageDir.path}${File.separator}$RESOURCES_PATH"
        val rootDir = File(resourcesPath)
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        effectResourcesDir = rootDir
        nnDirPath = File(effectResourcesDir, FILE_UTILS_PATH).path
    }

    private fun copyFile(sourcePath: String, desFile: File): Boolean {
        return try {
            assetManager.copyFile(sourcePath, desFile)
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Wipes and rebuilds the whole directory, so any file placed there by other code is lost on a
     * checksum change.
     */
    private fun prepareResources(rootDir: File) {
        if (!shouldCopyResources()) {
            return
        }

        rootDir.deleteRecursively()
        rootDir.mkdir()

        // A copy failure removes the stored checksum, so the next run copies the resources again.
        listOf(CHECKSUM_FILE, RESOURCES_ZIP_NAME).forEach { path ->
            if (!copyFile(path, File(rootDir, path))) {
                File(rootDir, CHECKSUM_FILE).delete()
            }
        }

        val zipFile = File(rootDir, RESOURCES_ZIP_NAME)
        unzip(rootDir, zipFile)
        // The archive is removed after unpacking; the checksum file stays and marks this version
        // as installed.
        zipFile.delete()
    }

    /**
     * Any read failure, such as a first run with no stored checksum, counts as needing a fresh
     * copy.
     */
    private fun shouldCopyResources(): Boolean {
        return try {
            val storedChecksum = File(effectResourcesDir, CHECKSUM_FILE).readBytes()
            val assetChecksum = assetManager.open(CHECKSUM_FILE).use { it.readBytes() }
            !storedChecksum.contentEquals(assetChecksum)
        } catch (e: IOException) {
            true
        }
    }

    /**
     * On an IO error the stored checksum is removed, so the next run copies and unpacks again.
     */
    private fun unzip(destDir: File, zipFile: File) {
        try {
            ZipFile(zipFile).use { zip ->
                zip.entries().asSequence().forEach { entry ->
                    File(destDir, File.separator + entry.name).run {
                        if (entry.isDirectory) {
                            // Only the last level is created, so entries rely on parent directory
                            // entries appearing first in the archive.
                            mkdir()
                        } else {
                            zip.getInputStream(entry).use { input ->
                                this.outputStream().use { output ->
                                    input.copyTo(output)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            File(destDir, CHECKSUM_FILE).delete()
        }
    }

    /**
     * Always returns true, even when copying or unpacking failed; the timing values are not used.
     */
    fun init(): Boolean {
        val start = System.currentTimeMillis()
        prepareResources(effectResourcesDir)
        val end = System.currentTimeMillis()
        return true
    }
}
