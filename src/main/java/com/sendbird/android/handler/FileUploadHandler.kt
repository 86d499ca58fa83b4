package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.UploadableFileInfo

/**
 * An interface for receiving the upload status of a file message.
 */
public interface FileUploadHandler {
    /**
     * Callback method that receives the result of a file message upload.
     *
     * @param requestId  The ID of a request for sending a file message.
     * @param status     The status of the file upload.
     * @param fileInfo   The [UploadableFileInfo] of the file to be sent.
     * @param e          The [SendbirdException] if the upload failed, otherwise null.
     */
    public fun onFileUploaded(requestId: String, status: Int, fileInfo: UploadableFileInfo, e: SendbirdException?)
}
