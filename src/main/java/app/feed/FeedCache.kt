package app.feed

/**
 * The feed cache.
 * Named only by the Koin definition in app/di2/KoinDefinitions (feedCache); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class FeedCache(private val source: Any)
