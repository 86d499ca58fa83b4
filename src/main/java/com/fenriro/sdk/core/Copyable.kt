/*
 * Contract for types that can produce a copy of themselves.
 */
package com.fenriro.sdk.core

interface Copyable<T> {
    fun createCopy(): T
}
