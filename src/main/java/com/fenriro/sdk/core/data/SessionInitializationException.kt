/*
 * Exception that carries only a message, declared by SessionParamsProvider when session setup
 * fails.
 */
package com.fenriro.sdk.core.data

class SessionInitializationException(msg: String): Exception(msg)
