/*
 * Returns true only for VALID_FILE; JvmName sets the Java facade class name.
 */
@file:JvmName("MediaValidationResultTypeKt")

package com.fenriro.sdk.core.data

fun MediaValidationResultType.isValidFile(): Boolean {
    return this == MediaValidationResultType.VALID_FILE
}
