package app.upload5

import com.sendbird.android.params.FileMessageCreateParams
import java.io.File

/** A picked file copied into the app's cache, ready to go out as a chat file message. */
class UploadFileInfo(val file: File, val name: String, val mimeType: String?) {
    fun toFileParams(): FileMessageCreateParams = FileMessageCreateParams(file).apply {
        fileName = name
        mimeType = this@UploadFileInfo.mimeType
        fileSize = file.length().toInt()
    }
}
