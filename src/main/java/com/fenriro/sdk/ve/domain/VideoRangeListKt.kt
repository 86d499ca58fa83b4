/*
 * Adds containsPipVideo, true when any range has pipApplied set.
 */
@file:JvmName("VideoRangeListKt")

package com.fenriro.sdk.ve.domain

fun VideoRangeList.containsPipVideo(): Boolean = data.firstOrNull { it.pipApplied } != null
