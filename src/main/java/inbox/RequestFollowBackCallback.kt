package inbox

/** InboxRequestFollowActivity registers its back-press callback under this name. */
typealias RequestFollowBackCallback = app.inbox.InboxFollowAction
