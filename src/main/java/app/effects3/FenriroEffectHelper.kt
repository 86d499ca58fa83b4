package app.effects3

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri

import com.fenriro.sdk.core.ext.isDirectory
import com.fenriro.sdk.manager.FenriroSdkManager

import timber.log.Timber

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * This is just a helper class to copy AR, beauty and LUT effects from assets to
 * application internal memory and return an Effect object to work with.
 */
object FenriroEffectHelper {

    /**
     * Copies a single file specified by [fileName] from assets to a [targetFile] location.
     */
    fun copyAssetFile(assetManager: AssetManager, fileName: String, targetFile: File) {
        // IO failures are only logged. The target may be absent or partly written.
        try {
            assetManager.open(fileName).use { source ->
                FileOutputStream(targetFile).use { outputStream ->
                    source.copyTo(outputStream)
                }
            }
        } catch (exception: IOException) {
            Timber.tag("VEEffectHelper").d("Could not copy file $fileName")
        }
    }

    fun copyAssetDir(assetManager: AssetManager, sourcePath: String, targetFile: File) {
        if (!targetFile.exists() && assetManager.isDirectory(sourcePath)) {
            targetFile.mkdirs()
        }
        // A source path that is not a directory is copied as one file.
        if (assetManager.isDirectory(sourcePath)) {
            // If list returns null, nothing is copied, but the target directory already exists.
            assetManager.list(sourcePath)?.forEach { name ->
                val subSourcePath = Uri.parse(sourcePath)
                    .buildUpon()
                    .appendEncodedPath(name)
                    .build().path ?: error("Source path cannot be null!")

                val targetSubFile = File(targetFile, name)

                // Subdirectories are copied recursively, mirroring the asset tree.
                if (assetManager.isDirectory(subSourcePath)) {
                    targetSubFile.mkdirs()
                    copyAssetDir(assetManager, subSourcePath, targetSubFile)
                } else {
                    copyAssetFile(assetManager, subSourcePath, targetSubFile)
                }
            }
        } else {
            copyAssetFile(assetManager, sourcePath, targetFile)
        }
    }

    fun getEffectsRoot(context: Context): String {
        // Effects live in private internal storage under fenriro/ plus the SDK resources base.
        return "${context.filesDir.absolutePath}/fenriro/${FenriroSdkManager.getResourcesBase()}"
    }

    /**
     * Loads Beauty effect
     * @param context Context.
     * @return Effect object contains necessary information about the loaded effect
     */
    fun loadBeautyEffect(context: Context): Effect {
        // This is both the target folder name and the Effect name.
        val assetEffectName = "beauty"

        val targetEffectUri = Uri.parse(getEffectsRoot(context))
            .buildUpon()
            .appendPath("effects")
            .appendPath(assetEffectName)
            .build()

        // The Uri string is reused as a plain file path.
        val targetEffectFile = File(targetEffectUri.toString())

        // Files are copied on every load, and existing copies are overwritten.
        copyAssetDir(context.assets, "ve-resources/beauty", targetEffectFile)

        // The preview is expected at preview.png inside the copied effect folder.
        val previewImageFileUri = Uri.fromFile(targetEffectFile)
            .buildUpon()
            .appendPath("preview.png")
            .build()

        return Effect(targetEffectUri, assetEffectName, previewImageFileUri)
    }


    /**
     * Loads LUT effect
     * @param context Context.
     * @return Effect object contains necessary information about the loaded effect
     */
    fun loadLutEffect(context: Context, assetFilterName: String): Effect {

        val targetEffectUri = Uri.parse(getEffectsRoot(context))
            .buildUpon()
            .appendPath("ve-resources")
            .appendPath("luts")
            .appendPath(assetFilterName)
            .build()

        val targetEffectFile = File(targetEffectUri.toString())

        copyAssetDir(context.assets, "ve-resources/luts/$assetFilterName", targetEffectFile)

        val previewImageFileUri = Uri.fromFile(targetEffectFile)
            .buildUpon()
            .appendPath("preview.png")
            .build()

        return Effect(targetEffectUri, assetFilterName, previewImageFileUri)
    }

    fun loadArEffect(context: Context, assetEffectName: String): Effect {
        val targetEffectUri = Uri.parse(getEffectsRoot(context))
            .buildUpon()
            .appendPath("effects")
            .appendPath(assetEffectName)
            .build()

        val targetEffectFile = File(targetEffectUri.toString())

        // AR effects share the effects folder with beauty, so an AR effect named "beauty" writes
        // into the same directory.
        copyAssetDir(context.assets, "ve-resources/ar_effects/$assetEffectName", targetEffectFile)

        val previewImageFileUri = Uri.fromFile(targetEffectFile)
            .buildUpon()
            .appendPath("preview.png")
            .build()

        return Effect(targetEffectUri, assetEffectName, previewImageFileUri)
    }

    /** The folder of an AR effect already copied to internal storage, or null. */
    fun getEffectFile(context: Context, assetEffectName: String): File? =
        File("${getEffectsRoot(context)}/effects/$assetEffectName").takeIf { it.isDirectory }

    /** Copies the named AR effect from the assets and returns its folder, or null when there is none. */
    fun loadEffect(context: Context, assetEffectName: String): File? =
        File(loadArEffect(context, assetEffectName).uri.toString()).takeIf { it.isDirectory }
}
