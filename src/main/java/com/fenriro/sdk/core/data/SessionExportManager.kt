package com.fenriro.sdk.core.data

import java.io.File

/**
 * Moves drafts between memory and files; failures come back inside Result rather than being
 * thrown.
 */
interface SessionExportManager {
    /**
     * Exports session content to given destination file.
     * @param draft Draft to export.
     * @param dest destination file, may be null.
     * @return Result with the file where the draft is saved.
     */
    fun export(draft: Draft, dest: File? = null): Result<File>

    /**
     * Imports session from provided draft file.
     * @param file file with draft
     * @return Result with the imported Draft.
     */
    fun import(file: File): Result<Draft>
}
