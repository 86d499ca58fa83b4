package feedaction

/** A video changed on another screen (the video list hands it back): the grid shows the new one. */
typealias UpdateVideoIntent = app.feed.action.EmitFeedUpdateAction
