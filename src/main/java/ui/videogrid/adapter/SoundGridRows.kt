package ui.videogrid.adapter

// The sound screen's names (app.gallery.data.SoundPlayerViewModel) for its three lists, as the hashtag
// screen has its own (HashTagGridItems.kt): the sound header's rows, the video grid's cells and the
// status row under the grid.

/** A row of the sound header (SoundAdapter): the sound (SoundItem) or its shimmer. */
typealias SoundListItem = ClearLoadingJob

/** A cell of the sound's video grid. */
typealias PostListItem = FeedGridItem

/** The status row while a page of the sound's videos loads. */
typealias SoundLoading = HashTagDefaultSource

/** The status row of a sound with no videos. */
typealias SoundIdle = NoSharedFeedsItem
