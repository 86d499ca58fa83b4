/*
 * An exception type whose only data is its message, passed straight to Exception.
 */
package app.errors

class MessageException(msg: String) : Exception(msg)
