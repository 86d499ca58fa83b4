/*
 * An internal exception carrying only a message string handed to Exception.
 */
package com.fenriro.sdk.export.internal.exceptions

internal class ExportProcessException(msg: String = "") : Exception(msg)
