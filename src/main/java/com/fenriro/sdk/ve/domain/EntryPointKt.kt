/*
 * Adds an isDrafts check on EntryPoint, true only for DRAFTS.
 */
@file:JvmName("EntryPointKt")

package com.fenriro.sdk.ve.domain

fun EntryPoint.isDrafts(): Boolean = this == EntryPoint.DRAFTS
