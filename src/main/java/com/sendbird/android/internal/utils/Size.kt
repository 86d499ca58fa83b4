/*
 * Converts a size between byte units using powers of 1024. Converting to a larger unit uses
 * integer division, so BYTE.toKiloByte(1536) gives 1 and BYTE.toMegaByte(1000) gives 0. Converting
 * to a smaller unit multiplies.
 */
package com.sendbird.android.internal.utils

internal enum class Size {
    BYTE,
    KILOBYTE,
    MEGABYTE;

    internal fun toByte(size: Long): Long = when (this) {
        BYTE -> size
        KILOBYTE -> size * 1024L
        MEGABYTE -> size * 1048576L
    }

    internal fun toKiloByte(size: Long): Long = when (this) {
        BYTE -> size / 1024L
        KILOBYTE -> size
        MEGABYTE -> size * 1024L
    }

    internal fun toMegaByte(size: Long): Long = when (this) {
        BYTE -> size / 1048576L
        KILOBYTE -> size / 1024L
        MEGABYTE -> size
    }
}
