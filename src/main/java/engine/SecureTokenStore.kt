package engine

/**
 * The secure token store.
 * Named only by the Koin definition in app/di2/ModuleFactories2 (secureTokenStore); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class SecureTokenStore(private val first: Any, private val second: Any, private val third: Any)
