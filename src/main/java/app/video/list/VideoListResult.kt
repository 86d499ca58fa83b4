package app.video.list

import android.os.Bundle
import app.feed2.FeedFragment

/**
 * What a video list hands back to the screen that opened it: the list's arguments, where it keeps
 * the position and the id of the video it was on ("position", "id").
 */
val FeedFragment<*>.resultData: Bundle?
    get() = arguments
