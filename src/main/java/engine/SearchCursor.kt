package engine

/**
 * The search cursor.
 * Named only by the Koin definition in app/di2/ModuleFactories2 (searchCursor); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class SearchCursor(private val source: Any)
