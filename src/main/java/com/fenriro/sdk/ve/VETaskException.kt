/*
 * Exception with a message and optional cause that only this module can construct.
 */
package com.fenriro.sdk.ve

class VETaskException internal constructor(
    errorMessage: String,
    errorCause: Throwable?
) : Exception(errorMessage, errorCause)
