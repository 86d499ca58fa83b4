/*
 * Unit conversions between seconds, milliseconds, microseconds and nanoseconds; the TimeUnit-based
 * ones truncate toward zero and the second-based ones round to the nearest unit.
 */
package com.fenriro.sdk.core.ext

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Conversions between the time units that the media code mixes.
 */
object CoreTimeUtils {

    @JvmStatic
    fun milli2sec(ms: Long): Double = ms / 1_000.0

    @JvmStatic
    fun nano2sec(ns: Long): Double = ns / 1_000_000_000.0

    /**
     * TimeUnit truncates, so 1_999_999 ns gives 1 ms, and the Long result is then narrowed to Int.
     */
    @JvmStatic
    fun nano2milli(ns: Long): Int = TimeUnit.NANOSECONDS.toMillis(ns).toInt()

    @JvmStatic
    fun nano2micro(ns: Long): Long = TimeUnit.NANOSECONDS.toMicros(ns)

    @JvmStatic
    fun micro2nano(us: Long): Long = TimeUnit.MICROSECONDS.toNanos(us)

    @JvmStatic
    fun micro2milli(us: Long): Long = TimeUnit.MICROSECONDS.toMillis(us)

    @JvmStatic
    fun milli2micro(ms: Long): Long = TimeUnit.MILLISECONDS.toMicros(ms)

    @JvmStatic
    fun milli2nano(ms: Long): Long = TimeUnit.MILLISECONDS.toNanos(ms)

    /**
     * Rounds to the nearest nanosecond, e.g. 1.5 s gives 1_500_000_000 ns.
     */
    @JvmStatic
    fun second2nano(sec: Double): Long = Math.round(sec * 1_000_000_000.0)

    @JvmStatic
    fun second2micro(sec: Double): Long = Math.round(sec * 1_000_000.0)

    /**
     * Locale.US keeps the decimal separator a dot; 1_234_567 ns gives "1.235 ms".
     */
    @JvmStatic
    fun formatNsToMs(ns: Long): String = String.format(Locale.US, "%.3f ms", ns / 1_000_000.0)
}

/**
 * Unlike CoreTimeUtils.nano2milli, keeps the full Long result instead of narrowing to Int.
 */
fun Long.nano2milli(): Long = TimeUnit.NANOSECONDS.toMillis(this)

fun Long.micro2milli(): Long = CoreTimeUtils.micro2milli(this)

fun Long.milli2micro(): Long = CoreTimeUtils.milli2micro(this)

fun Long.formatNsToMs(): String = CoreTimeUtils.formatNsToMs(this)
