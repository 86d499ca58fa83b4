package engine

/**
 * The search suggestions.
 * Named only by the Koin definition in app/di2/ModuleFactories2 (searchSuggest); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class SearchSuggest(private val source: Any)
