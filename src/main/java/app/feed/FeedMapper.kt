package app.feed

/**
 * The feed mapper of that definition.
 * Named only by the Koin definition in app/di2/KoinDefinitions (feedMapper); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class FeedMapper(private val source: Any)
