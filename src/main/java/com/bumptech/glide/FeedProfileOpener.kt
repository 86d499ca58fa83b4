package com.bumptech.glide

import io.ixteto.core.data.model.feed.FeedEntity

/** Opens the profile of the video's writer (the video grids' profile taps). */
fun openWriterProfile(host: Any, feed: FeedEntity) = NavigationHelpers.openProfile(host, feed.profile.id, feed.profile.nickname, null)
