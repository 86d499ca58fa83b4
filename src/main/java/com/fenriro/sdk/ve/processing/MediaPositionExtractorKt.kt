/*
 * Top-level cache shared by every MediaPositionExtractor, keyed by URI, stream kind, endpoint and
 * initial position.
 */
@file:JvmName("MediaPositionExtractorKt")

package com.fenriro.sdk.ve.processing

import com.fenriro.sdk.core.CacheRegistry

internal val positionCache: CacheRegistry.Element<CacheKey, Long> = CacheRegistry.createDefault<CacheKey, Long>(
    20_000
)
