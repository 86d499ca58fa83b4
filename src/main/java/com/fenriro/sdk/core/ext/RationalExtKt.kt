/*
 * Min, max and summing helpers for Rational built on its comparison and += operators.
 */
@file:JvmName("RationalExtKt")

package com.fenriro.sdk.core.ext

import com.fenriro.sdk.core.domain.Rational

/**
 * On a tie, min and max both return a.
 */
inline fun min(a: Rational, b: Rational) = if (a > b) b else a

inline fun max(a: Rational, b: Rational) = if (a < b) b else a

fun <T> Iterable<T>.sumOf(selector: (T) -> Rational): Rational {
    // An empty iterable returns this starting Rational() unchanged.
    var sum = Rational()
    for (element in this) {
        sum += selector(element)
    }
    return sum
}
