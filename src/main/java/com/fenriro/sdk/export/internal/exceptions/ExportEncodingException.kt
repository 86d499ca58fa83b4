/*
 * An internal IOException whose message falls back to a fixed text when omitted.
 */
package com.fenriro.sdk.export.internal.exceptions

import java.io.IOException

internal class ExportEncodingException(override val message: String? = "Encoding error") : IOException(message)
