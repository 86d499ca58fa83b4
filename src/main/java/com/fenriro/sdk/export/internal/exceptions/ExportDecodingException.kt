/*
 * An internal exception that only wraps another throwable, exposed as its cause.
 */
package com.fenriro.sdk.export.internal.exceptions

internal class ExportDecodingException(override val cause: Throwable) : Exception(cause)
