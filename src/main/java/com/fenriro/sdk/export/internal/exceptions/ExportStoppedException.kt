package com.fenriro.sdk.export.internal.exceptions

/**
 * Occurs when export task was stopped.
 */
internal class ExportStoppedException(override val message: String? = "Export was stopped") : Exception(message)
