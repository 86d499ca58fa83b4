package app.items

import app.music.category.ShimmerPlaceholderItem
import app.music.category.SoundItem
import io.ixteto.core.data.model.Sound

// The rows of a sound list (SoundListAdapter: sound rows, shimmer rows while loading).

/** [count] shimmer rows, shown until the sounds arrive. */
@Suppress("UNCHECKED_CAST")
fun <T> placeholderItems(count: Int): List<T> = List(count) { ShimmerPlaceholderItem("shimmer_$it") as T }

/** One stopped row per sound. */
fun toItems(sounds: List<Sound>): List<SoundItem> = sounds.map { SoundItem(it.id.toString(), it, false, 0) }

/** No rows: the screen shows its empty text. */
fun <T> emptyItems(): List<T> = emptyList()
