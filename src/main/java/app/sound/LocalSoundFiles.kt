package app.sound

import android.content.Context
import android.net.Uri
import okhttp3.ResponseBody
import java.io.File

/**
 * The local copies of the sounds: the two members R8 merged into kotlin.jvm.internal.l_2, whose name their callers
 * import this under. A class in the kotlin package is loaded outside Robolectric's Android classes, so it can take no
 * Android type.
 */
object LocalSoundFiles {

    /** The local copy of the sound [soundId]; it may not exist yet. */
    @JvmStatic
    fun K(soundId: Int, context: Context): File {
        val dir = File(context.filesDir, "sounds")
        dir.mkdirs()
        return File(dir, "$soundId.mp3")
    }

    /** Saves [body] as the local copy of the sound [soundId], then reports its URI to [onSaved], or the error to [onFailed]. */
    @JvmStatic
    fun h0(context: Context, soundId: Int, body: ResponseBody, onFailed: (Throwable) -> Unit, onSaved: (Uri) -> Unit) {
        val file = K(soundId, context)
        try {
            body.byteStream().use { input -> file.outputStream().use { output -> input.copyTo(output) } }
        } catch (error: Throwable) {
            file.delete()
            onFailed(error)
            return
        }
        onSaved(Uri.fromFile(file))
    }
}
