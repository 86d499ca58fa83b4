package com.bumptech.glide

import android.app.Activity
import io.ixteto.core.data.model.feed.FeedEntity

/** Opens [feed] alone in the single video screen (the grid screens' name for e_2.x0). */
fun Activity.showFeed(feed: FeedEntity) = e_2.x0(this, feed, null)
