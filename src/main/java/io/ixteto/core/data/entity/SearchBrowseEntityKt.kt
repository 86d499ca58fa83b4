/*
 * Maps each entity, keeping list order, to a SearchHistoryItem; JvmName fixes the class name Java
 * callers see.
 */
@file:JvmName("SearchBrowseEntityKt")

package io.ixteto.core.data.entity

fun List<SearchBrowseEntity>.toHistoryItems() = map { it.toSearchHistoryItem() }
