package com.fenriro.sdk.export.data

/**
 * Turns the exception that ended an export into the error reported to the user.
 */
interface ExportErrorParser {
    fun parse(exception: Throwable?): ExportError
}
