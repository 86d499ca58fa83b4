/*
 * Lets copy() return the base type T by delegating to createCopy.
 */
@file:JvmName("CopyableKt")

package com.fenriro.sdk.core

fun <T, C : Copyable<out T>> C.copy(): T {
    return this.createCopy()
}
