package actions

/** A deferred call with no argument (the video SDK's licence-checked calls). */
typealias Action = () -> Unit
