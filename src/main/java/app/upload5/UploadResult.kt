/*
 * Wraps an upload's optional file info, comparing and hashing by that value. A null fileInfo
 * hashes to 0 and equals only another null.
 */
package app.upload5

import app.upload5.UploadFileInfo as DeleteAllLinksAction

class UploadResult(
    val fileInfo: DeleteAllLinksAction?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadResult) return false

        if (fileInfo != other.fileInfo) return false
        return true
    }

    override fun hashCode(): Int {
        return fileInfo?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Result(fileInfo=$fileInfo)"
    }
}
