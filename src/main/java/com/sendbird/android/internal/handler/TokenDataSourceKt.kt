/*
 * Prefers a non-empty token as Left; an empty or null token falls back to defaultTimestamp as a
 * Long in Right, or null.
 */
@file:JvmName("TokenDataSourceKt")

package com.sendbird.android.internal.handler

import com.sendbird.android.internal.utils.Either

internal fun TokenDataSource.getTokenOrTs(): Either<String, Long>? {
    val token: String? = token?.takeIf { it.isNotEmpty() }
    return if (token != null) Either.Left(token) else return defaultTimestamp?.let { Either.Right(it.toLong()) }
}
