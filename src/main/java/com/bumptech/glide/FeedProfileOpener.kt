package com.bumptech.glide

import io.ixteto.core.data.model.feed.FeedEntity

/** Opens the profile of the video's writer (the video grids' profile taps). */
fun C0(host: Any, feed: FeedEntity) = e_2.p0(host, feed.profile.id, feed.profile.nickname, null)
