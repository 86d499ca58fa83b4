/*
 * Exception with an optional message; @JvmOverloads also gives Java a no-argument constructor.
 */
package com.fenriro.sdk.core.exception

class UndefinedFileTypeException @JvmOverloads constructor(
        message: String? = null
) : Exception(message)
