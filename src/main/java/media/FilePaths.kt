package media

import android.content.Context
import android.net.Uri
import com.fenriro.sdk.core.ext.getFilePath as filePathOf

/** The file path of a picked content [uri] (empty when the provider has none). */
fun getFilePath(context: Context, uri: Uri): String = uri.filePathOf(context).orEmpty()

/** The file name a made sticker is kept under: the given base name as a GIF. */
fun String.toGifName(): String = "$this.gif"
