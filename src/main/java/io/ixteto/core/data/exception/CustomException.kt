/*
 * Base class for exceptions that expose an Int message resource id.
 */
package io.ixteto.core.data.exception

abstract class CustomException : Exception() {
    abstract val msgResId: Int
}
