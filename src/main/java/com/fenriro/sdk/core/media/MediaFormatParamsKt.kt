/*
 * Holds a file-private placeholder string under a fixed JVM class name.
 */
@file:JvmName("MediaFormatParamsKt")

package com.fenriro.sdk.core.media

private const val VALUE_UNKNOWN = "unknown"
