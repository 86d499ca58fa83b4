package com.bumptech.glide

import android.app.Activity
import io.ixteto.core.data.model.feed.FeedEntity

/** Opens [feed] alone in the single video screen (the grid screens' name for NavigationHelpers.openVideo). */
fun Activity.showFeed(feed: FeedEntity) = NavigationHelpers.openVideo(this, feed, null)
