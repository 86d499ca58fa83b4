/*
 * Holds seven values about a file: name, path, durations, size and existence, all as strings, plus
 * a location flag. The class can be sent through a Parcel. equals and hashCode cover all seven
 * fields, and the parcel write order must match the creator that reads it back.
 */
package io.ixteto.ui.ve.editor.export.model

import android.os.Parcel
import android.os.Parcelable

import io.ixteto.ui.ve.editor.export.model.FileInfoCreator as TypedParcelCreator

class FileInfo(@get:JvmName("getFileName") val fileName: String,@get:JvmName("getFilePath") val filePath: String,@get:JvmName("getFileDuration") val fileDuration: String,@get:JvmName("getTrimDuration") val trimDuration: String,@get:JvmName("getFileSize") val fileSize: String,@get:JvmName("getFileExists") val fileExists: String,@get:JvmName("getAllowedMediaLocation") val allowedMediaLocation: Boolean) : Parcelable {
  /**
   * Folds in each field with multiplier 31, the same fields equals compares, so equal instances
   * hash alike; the flag adds 1 or 0.
   */
  override fun hashCode(): Int {
    var h = fileName.hashCode()
    h = 31 * h + filePath.hashCode()
    h = 31 * h + fileDuration.hashCode()
    h = 31 * h + trimDuration.hashCode()
    h = 31 * h + fileSize.hashCode()
    h = 31 * h + fileExists.hashCode()
    h = 31 * h + if (allowedMediaLocation) 1 else 0
    return h
  }

  override fun toString(): String {
    val b = StringBuilder()
    b.append("FileInfo(")
    b.append("fileName=")
    b.append(fileName)
    b.append(", filePath=")
    b.append(filePath)
    b.append(", fileDuration=")
    b.append(fileDuration)
    b.append(", trimDuration=")
    b.append(trimDuration)
    b.append(", fileSize=")
    b.append(fileSize)
    b.append(", fileExists=")
    b.append(fileExists)
    b.append(", allowedMediaLocation=")
    b.append(allowedMediaLocation)
    b.append(')')
    return b.toString()
  }

  /**
   * 0 declares that no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FileInfo) return false
    if (fileName != other.fileName) return false
    if (filePath != other.filePath) return false
    if (fileDuration != other.fileDuration) return false
    if (trimDuration != other.trimDuration) return false
    if (fileSize != other.fileSize) return false
    if (fileExists != other.fileExists) return false
    if (allowedMediaLocation != other.allowedMediaLocation) return false
    return true
  }

  /**
   * Writes the fields in constructor order, with the flag as int 1 or 0; the creator must read
   * them back in this same order or values land in the wrong fields.
   */
  override fun writeToParcel(out: Parcel,flags: Int) {
    out.writeString(fileName)
    out.writeString(filePath)
    out.writeString(fileDuration)
    out.writeString(trimDuration)
    out.writeString(fileSize)
    out.writeString(fileExists)
    out.writeInt(if (allowedMediaLocation) 1 else 0)
  }

  companion object {
    /**
     * Android finds this static field by name when it rebuilds a FileInfo from a parcel; the
     * argument selects which creator variant is built.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<FileInfo> = TypedParcelCreator(24)

  }
}
