/*
 * An exception with no message or fields, recognized only by its type.
 */
package io.ixteto.core.data.exception

class EmptyErrorException : Exception()
