package app.gallery.data

import app.cookie.CookieLocalRepo
import ui.videogrid.adapter.ClearLoadingJob
import ui.videogrid.adapter.FeedGridAdapter
import ui.videogrid.adapter.FeedGridItem
import ui.videogrid.adapter.SetLoadingJob
import ui.videogrid.adapter.SoundAdapter

// The sound screen's lists under the names its view model uses.

/** The sound header's first look: its shimmer row until the sound's info arrives. */
fun SoundAdapter.Companion.initialSounds(): List<ClearLoadingJob> = listOf(SetLoadingJob)

/** The video grid's first look: shimmer cells until the first page arrives. */
fun FeedGridAdapter.Companion.initialPosts(): List<FeedGridItem> = initialItems()

/** The videos as the grid's cells. */
fun FeedGridAdapter.Companion.buildItems(feeds: List<*>): List<FeedGridItem> = toItems(feeds)

/** The S3 signed cookie that the sound's stream is fetched with. */
internal fun CookieLocalRepo.getCookie(): String = cachingCookie
